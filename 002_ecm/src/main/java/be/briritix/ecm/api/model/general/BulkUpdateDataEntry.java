/*
 * Immutable record of one document's result in a bulk update.
 */
package be.briritix.ecm.api.model.general;

/**
 * Outcome of a bulk update for one document.
 */
public class BulkUpdateDataEntry {

	/**
	 * All three fields are final and set only by the constructor; there are no setters.
	 */
	private final String id;
	private final UpdateStatus status;
	private final String message;

	public BulkUpdateDataEntry(String id, UpdateStatus status, String message) {
		this.id = id;
		this.status = status;
		this.message = message;
	}

	public String getId() {
		return id;
	}

	public UpdateStatus getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
