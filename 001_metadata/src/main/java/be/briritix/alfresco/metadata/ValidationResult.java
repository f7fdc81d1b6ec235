/*
 * Holds the document produced by a validation run and the integrity violations found in it.
 * throwOnValidationError turns a failed result into a ValidationException.
 */
package be.briritix.alfresco.metadata;

import be.briritix.alfresco.metadata.validation.exceptions.ValidationException;
import be.briritix.alfresco.metadata.validation.exceptions.violations.IntegrityViolation;

import java.util.List;

public class ValidationResult {
    private MetadataDocument result;
    private List<IntegrityViolation> validationExceptions;

    public ValidationResult(MetadataDocument result, List<IntegrityViolation> validationExceptions) {
        this.result = result;
        this.validationExceptions = validationExceptions;
    }

    public MetadataDocument getResult() {
        return result;
    }

    public List<IntegrityViolation> getValidationExceptions() {
        return validationExceptions;
    }

    /**
     * Success means only an empty violation list; a null list would throw NullPointerException
     * here, since the constructor does not check it.
     */
    public boolean isSuccess() {
        return validationExceptions.isEmpty();
    }

    public void throwOnValidationError() {
        if(!isSuccess()) {
            throw new ValidationException(getValidationExceptions());
        }
    }
}
