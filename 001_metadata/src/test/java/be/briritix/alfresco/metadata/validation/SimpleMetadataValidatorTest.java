/*
 * Checks that SimpleMetadataValidator.process runs the autocomplete rules before the validation
 * rules, returns the completed document with its violations in a ValidationResult instead of
 * throwing, and that throwOnValidationError then throws a ValidationException holding that same
 * violation list.
 */
package be.briritix.alfresco.metadata.validation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import be.briritix.alfresco.metadata.MetadataDocument;
import be.briritix.alfresco.metadata.Util;
import be.briritix.alfresco.metadata.ValidationResult;
import be.briritix.alfresco.metadata.autocomplete.AutocompleteExecutor;
import be.briritix.alfresco.metadata.autocomplete.AutocompleteRule;
import be.briritix.alfresco.metadata.validation.exceptions.ValidationException;
import be.briritix.alfresco.metadata.validation.exceptions.violations.IntegrityViolation;
import be.briritix.alfresco.metadata.validation.exceptions.violations.MissingPropertyViolation;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SimpleMetadataValidatorTest {

    /** Completes the brand when it is absent. */
    private static final AutocompleteRule DEFAULT_BRAND = new AutocompleteRule() {
        @Override
        public boolean canAutoComplete(MetadataDocument metadataDocument) {
            // True only while the brand is absent, so a document that already has one is left as
            // it is.
            return !metadataDocument.getProperties().containsKey("brand");
        }

        @Override
        public MetadataDocument autoComplete(MetadataDocument metadataDocument) {
            MetadataDocument ret = new MetadataDocument(metadataDocument);
            ret.getProperties().put("brand", List.of("default"));
            return ret;
        }
    };

    /** Requires a policy number. */
    private static final ValidationRule POLICY_NUMBER_REQUIRED = new ValidationRule() {
        @Override
        public boolean canValidate(MetadataDocument metadataDocument) {
            // Applies to every document; validate decides, flagging a policyNumber that is absent,
            // null or empty.
            return true;
        }

        @Override
        public List<IntegrityViolation> validate(MetadataDocument metadataDocument) {
            return Util.isNullOrEmpty(metadataDocument.getProperties().get("policyNumber"))
                    ? List.of(new MissingPropertyViolation("policyNumber")) : Collections.emptyList();
        }
    };

    @Test
    void processCompletesThenValidates() {
        SimpleMetadataValidator validator = new SimpleMetadataValidator(
                new AutocompleteExecutor(DEFAULT_BRAND), new ValidationExecutor(POLICY_NUMBER_REQUIRED));
        // The input has neither brand nor policyNumber, so both rules act on it.
        MetadataDocument document = new MetadataDocument("document", Map.of("claimNumber", List.of("C1")), Set.of("aspect"));

        ValidationResult result = validator.process(document);

        // Map.of equality ignores order: claimNumber and the aspect are kept and brand is added
        // with the default.
        assertEquals(new MetadataDocument("document", Map.of("claimNumber", List.of("C1"), "brand", List.of("default")), Set.of("aspect")),
                result.getResult());
        // Exactly one violation: the completed brand raises none, and nothing fills in
        // policyNumber.
        assertEquals(1, result.getValidationExceptions().size());
        assertArrayEquals(new String[]{"policyNumber"},
                ((MissingPropertyViolation) result.getValidationExceptions().get(0)).getMissingRequiredProperties());
        ValidationException exception = assertThrows(ValidationException.class, result::throwOnValidationError);
        // assertSame requires the exception to carry the result's own list instance, not an equal
        // copy.
        assertSame(result.getValidationExceptions(), exception.getViolations());
    }
}
