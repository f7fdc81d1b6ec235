package be.briritix.ecm.api.model.general;

/**
 * Counts of a bulk update: documents updated and documents that failed.
 */
public class BulkUpdateStatus {

	private int success = 0;
	private int failed = 0;

	public int getSuccess() {
		return success;
	}

	public int getFailed() {
		return failed;
	}

	public void incrementSuccess() {
		success++;
	}

	public void incrementFailed() {
		failed++;
	}
}
