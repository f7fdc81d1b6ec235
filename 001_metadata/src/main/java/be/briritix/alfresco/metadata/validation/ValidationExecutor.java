package be.briritix.alfresco.metadata.validation;

import be.briritix.alfresco.metadata.MetadataDocument;
import be.briritix.alfresco.metadata.validation.exceptions.violations.IntegrityViolation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An executor for a set of {@link ValidationRule}s.
 */
public class ValidationExecutor {

    private List<ValidationRule> rules;

    /**
     * Create a new validation executor with the zero or more validation rules
     *
     * @param validationRules The rules this executor should validate with.
     */
    public ValidationExecutor(ValidationRule... validationRules) {
        this.rules = (validationRules == null) ? Collections.emptyList() : Arrays.asList(validationRules);
    }

    /**
     * Create a new validation executor with the given zero or more validation rules
     *
     * @param validationRules The rules this executor should validate with.
     */
    public ValidationExecutor(List<ValidationRule> validationRules) {
        this.rules = (validationRules == null) ? Collections.emptyList() : validationRules;
    }

    /**
     * Process a {@link MetadataDocument}.
     * <p>
     * A {@link MetadataDocument} will always be validated, unless a particular
     * {@link ValidationRule} does not match the metadata or the document.
     *
     * @param metadataDocument the metadata document to process.
     * @return a list containing violations. An empty list if there are no violations.
     */
    public List<IntegrityViolation> execute(MetadataDocument metadataDocument) {
        List<IntegrityViolation> violations = new ArrayList<>();
        for (ValidationRule rule : rules) {
            if (rule.canValidate(metadataDocument)) {
                violations.addAll(rule.validate(metadataDocument));
            }
        }
        return violations;
    }
}
