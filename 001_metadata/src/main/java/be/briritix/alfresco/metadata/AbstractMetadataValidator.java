/*
 * Runs a metadata document through autocompletion and then validation. It returns the completed
 * document together with any integrity violations found.
 */
package be.briritix.alfresco.metadata;

import be.briritix.alfresco.metadata.validation.exceptions.violations.IntegrityViolation;

import java.util.List;

/**
 * Abstract implementation for a metadata validator
 */
public abstract class AbstractMetadataValidator implements MetadataValidator {
    @Override
    public ValidationResult process(MetadataDocument metadataDocument) {
        MetadataDocument copy = new MetadataDocument(metadataDocument);
        copy = this.getAutocompleteExecutor().execute(copy);

        // Validation runs on the autocompleted document, so rules see values filled in by
        // autocomplete.
        List<IntegrityViolation> violations = this.getValidationExecutor().execute(copy);
        return new ValidationResult(copy, violations);
    }
}
