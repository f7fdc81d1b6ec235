/*
 * A single-constant enum whose JSON form is the string JAMES, emitted by toString and resolved by
 * fromValue.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Name of the system a life legacy document is meant for.
 */
public enum LifeLegacyTargetSystemName {

    JAMES("JAMES");

    private String value;

    LifeLegacyTargetSystemName(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static LifeLegacyTargetSystemName fromValue(String text) {
        // Only the exact text "JAMES" matches; "james", null or any other value returns null
        // rather than failing.
        for (LifeLegacyTargetSystemName b : LifeLegacyTargetSystemName.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
