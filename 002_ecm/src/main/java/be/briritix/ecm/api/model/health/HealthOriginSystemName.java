/*
 * Single-constant enum for the origin system name, written and read as its string value through
 * toString and fromValue.
 */
package be.briritix.ecm.api.model.health;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Gets or Sets name of the origin system
 */
public enum HealthOriginSystemName {

    HEALTH("HEALTH");

    private final String value;

    HealthOriginSystemName(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static HealthOriginSystemName fromValue(String text) {
        // Exact, case-sensitive match; any other text, including null, makes the method return
        // null.
        for (HealthOriginSystemName b : HealthOriginSystemName.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
