/*
 * Two update outcomes, each printing its lower-case label through toString, for example FAILURE as
 * failure.
 */
package be.briritix.ecm.api.model.general;

public enum UpdateStatus {
	SUCCESS("success"), FAILURE("failure");
	
	private String value;
	private UpdateStatus(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		return this.value;
	}
}
