package be.briritix.alfresco.metadata.validation;

import be.briritix.alfresco.metadata.MetadataDocument;
import be.briritix.alfresco.metadata.validation.exceptions.violations.IntegrityViolation;

import java.util.List;

/**
 * An interface for a validation rule.
 * <p>
 * A validation rule can check properties of a {@link MetadataDocument}
 * and determine if the value(s) are valid.
 */
public interface ValidationRule {

    /**
     * Check if the rule could apply a validation using the given {@link MetadataDocument}
     *
     * @param metadataDocument The document to validate
     * @return {@code true} if this rule could apply a validation, otherwise {@code false}
     */
    boolean canValidate(MetadataDocument metadataDocument);

    /**
     * Perform the actual validation and return a list of {@link IntegrityViolation}s.
     * <p>
     * If there are no errors, the list will be empty.
     *
     * @param metadataDocument The validation metadata
     * @return a list of {@link IntegrityViolation}s or an empty list
     */
    List<IntegrityViolation> validate(MetadataDocument metadataDocument);

}
