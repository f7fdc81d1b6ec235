/*
 * A single-constant enum serialized as the string MORTGAGE through toString and parsed back
 * through fromValue.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Name of the system a mortgage document comes from.
 */
public enum MortgageOriginSystemName {

    MORTGAGE("MORTGAGE");

    private String value;

    MortgageOriginSystemName(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static MortgageOriginSystemName fromValue(String text) {
        // Requires an exact, case-sensitive match; "mortgage", null or any other text returns null
        // instead of raising an error.
        for (MortgageOriginSystemName b : MortgageOriginSystemName.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
