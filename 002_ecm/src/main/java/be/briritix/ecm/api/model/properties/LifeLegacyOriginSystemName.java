/*
 * A single-constant enum whose JSON form is the string LIFE, written through toString and read
 * back through fromValue.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Name of the system a life legacy document comes from.
 */
public enum LifeLegacyOriginSystemName {

    LIFE("LIFE");

    private String value;

    LifeLegacyOriginSystemName(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static LifeLegacyOriginSystemName fromValue(String text) {
        // The match is exact and case-sensitive, so any other text, including null or "life",
        // yields null instead of an exception.
        for (LifeLegacyOriginSystemName b : LifeLegacyOriginSystemName.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
