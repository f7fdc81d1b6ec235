package be.briritix.alfresco.metadata.validation;

import be.briritix.alfresco.metadata.AbstractMetadataValidator;
import be.briritix.alfresco.metadata.autocomplete.AutocompleteExecutor;

import java.util.Collections;

/**
 * A metadata validator using a given autocomplete executor and validation executor.
 */
public class SimpleMetadataValidator extends AbstractMetadataValidator {

    private AutocompleteExecutor autocompleteExecutor;
    private ValidationExecutor validationExecutor;

    /**
     * Create instance with no autocomplete and no validation rules
     */
    public SimpleMetadataValidator() {
        this(new AutocompleteExecutor(Collections.emptyList()), new ValidationExecutor(Collections.emptyList()));
    }

    /**
     * Create instance with the given autocomplete and validation rules.
     *
     * @param autocompleteExecutor The autocomplete rule executor to use.
     * @param validationExecutor   The validation executor to use.
     */
    public SimpleMetadataValidator(AutocompleteExecutor autocompleteExecutor, ValidationExecutor validationExecutor) {
        this.autocompleteExecutor = autocompleteExecutor;
        this.validationExecutor = validationExecutor;
    }

    @Override
    public AutocompleteExecutor getAutocompleteExecutor() {
        return autocompleteExecutor;
    }

    @Override
    public ValidationExecutor getValidationExecutor() {
        return validationExecutor;
    }
}
