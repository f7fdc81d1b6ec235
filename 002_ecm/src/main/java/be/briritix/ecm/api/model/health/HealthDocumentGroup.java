/*
 * Enum of document groups whose JSON form is the constant's string value. Jackson writes that
 * string through toString and reads it back through fromValue.
 */
package be.briritix.ecm.api.model.health;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Document group of a health document, each with its own categories.
 */
public enum HealthDocumentGroup {

    PROD_HEALTH_GUARRANTEED_INCOME("PROD_HEALTH_GUARRANTEED_INCOME"),
    PROD_HOSP_INDIVIDUAL("PROD_HOSP_INDIVIDUAL"),
    PROD_HOSP_COLLECTIVE("PROD_HOSP_COLLECTIVE"),
    CLAIMS_HEALTH_GUARRANTEED_INCOME("CLAIMS_HEALTH_GUARRANTEED_INCOME"),
    CLAIMS_HOSP_INDIVIDUAL("CLAIMS_HOSP_INDIVIDUAL"),
    CLAIMS_HOSP_COLLECTIVE("CLAIMS_HOSP_COLLECTIVE");

    private final String value;

    HealthDocumentGroup(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        // String.valueOf turns a null value into "null", although every constant here has a
        // non-null value.
        return String.valueOf(value);
    }

    @JsonCreator
    public static HealthDocumentGroup fromValue(String text) {
        // Linear, case-sensitive scan over all constants; "prod_hosp_individual", for example,
        // matches none of them.
        for (HealthDocumentGroup b : HealthDocumentGroup.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        // Unknown or null text yields null rather than an exception, so callers must handle a null
        // group.
        return null;
    }
}
