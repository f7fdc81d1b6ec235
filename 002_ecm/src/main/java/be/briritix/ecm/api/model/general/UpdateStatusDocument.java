package be.briritix.ecm.api.model.general;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class UpdateStatusDocument {
	private int numberOfDocuments;
	private boolean succes;
	
	public UpdateStatusDocument(int numberOfDocuments, boolean succes) {
		this.numberOfDocuments = numberOfDocuments;
		this.succes = succes;
		
	}

}
