/*
 * A single-constant enum written and read as the string NONLIFE; it is a separate type from the
 * target enum with the same text.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Name of the system a non-life document comes from.
 */
public enum NonLifeOriginSystemName {

    NONLIFE("NONLIFE");

    private String value;

    NonLifeOriginSystemName(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static NonLifeOriginSystemName fromValue(String text) {
        // Only "NONLIFE" matches exactly; every other input, null included, comes back as null
        // rather than an exception.
        for (NonLifeOriginSystemName b : NonLifeOriginSystemName.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
