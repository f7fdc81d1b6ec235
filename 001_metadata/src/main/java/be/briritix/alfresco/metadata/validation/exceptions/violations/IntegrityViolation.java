package be.briritix.alfresco.metadata.validation.exceptions.violations;

/**
 * Indicates an integrity issue.
 */
public class IntegrityViolation {

    private String message;

    /**
     * Create an integrity violation with a message.
     *
     * @param message The message that describes the integrity issue.
     */
    public IntegrityViolation(String message) {
        this.message = message;
    }

    /**
     * Get the violation message.
     *
     * @return the message
     */
    public String getMessage() {
        return message;
    }
}
