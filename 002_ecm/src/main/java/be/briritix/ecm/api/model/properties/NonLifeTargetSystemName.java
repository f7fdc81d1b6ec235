/*
 * A single-constant enum whose JSON text is NONLIFE; it is kept apart from the origin enum
 * carrying the same string.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Name of the system a non-life document is meant for.
 */
public enum NonLifeTargetSystemName {

    NONLIFE("NONLIFE");

    private String value;

    NonLifeTargetSystemName(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static NonLifeTargetSystemName fromValue(String text) {
        // The comparison is case-sensitive, so "nonlife" or null yields null and never throws.
        for (NonLifeTargetSystemName b : NonLifeTargetSystemName.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
