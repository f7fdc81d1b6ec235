package be.briritix.alfresco.metadata.validation.exceptions;

import be.briritix.alfresco.metadata.validation.exceptions.violations.IntegrityViolation;

import java.util.Iterator;
import java.util.List;

/**
 * Indicates a situation has been detected that
 * prevents proper execution validation.
 * <p>
 * A list of {@link IntegrityViolation}s is provided containing information about
 * what triggered this exception.
 */
public class ValidationException extends RuntimeException {

    private List<IntegrityViolation> violations;

    /**
     * Create a {@link ValidationException} containing a list of validation violations.
     *
     * @param violations the validation errors
     */
    public ValidationException(List<IntegrityViolation> violations) {
        super("Validation failure(s): " + toSingleMessage(violations));
        this.violations = violations;
    }

    /**
     * Get the list of validation violations.
     *
     * @return the list of validation violations
     */
    public List<IntegrityViolation> getViolations() {
        return violations;
    }

    /**
     * Generate exception message.
     *
     * @param violations The integrity violations
     * @return the message
     */
    private static String toSingleMessage(List<IntegrityViolation> violations) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<IntegrityViolation> it = violations.iterator(); it.hasNext();) {
            IntegrityViolation violation = it.next();
            sb.append(violation.getMessage());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }
}
