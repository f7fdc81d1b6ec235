/*
 * Holds the result of a document status update, a document count and a success flag, as a JAXB XML
 * root element whose no-argument constructor lets JAXB create it before setting fields.
 */
package be.briritix.ecm.api.model.general;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class UpdateStatusDocument {
	private int numberOfDocuments;
	private boolean succes;

	public UpdateStatusDocument() {
	}
	
	/**
	 * Fills both fields at once when the outcome is already known.
	 */
	public UpdateStatusDocument(int numberOfDocuments, boolean succes) {
		this.numberOfDocuments = numberOfDocuments;
		this.succes = succes;
		
	}

	public int getNumberOfDocuments() {
		return numberOfDocuments;
	}

	public void setNumberOfDocuments(int numberOfDocuments) {
		this.numberOfDocuments = numberOfDocuments;
	}

	public boolean isSucces() {
		return succes;
	}

	public void setSucces(boolean succes) {
		this.succes = succes;
	}
}
