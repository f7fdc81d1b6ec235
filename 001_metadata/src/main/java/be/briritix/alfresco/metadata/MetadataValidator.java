/*
 * Contract for a validator built from an autocomplete executor and a validation executor, plus a
 * process step that yields a ValidationResult.
 */
package be.briritix.alfresco.metadata;

import be.briritix.alfresco.metadata.autocomplete.AutocompleteExecutor;
import be.briritix.alfresco.metadata.validation.ValidationExecutor;

/**
 * Generic metadata validator
 */
public interface MetadataValidator {
    AutocompleteExecutor getAutocompleteExecutor();

    ValidationExecutor getValidationExecutor();

    ValidationResult process(MetadataDocument metadataDocument);
}
