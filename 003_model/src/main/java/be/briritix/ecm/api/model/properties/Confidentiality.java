/*
 * Two levels, each written as its own name through toString and read back through fromValue.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A confidential document is only visible by users allowed to see confidentiality.
 */
public enum Confidentiality {

    PUBLIC("PUBLIC"), CONFIDENTIAL("CONFIDENTIAL");

    private String value;

    Confidentiality(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static Confidentiality fromValue(String text) {
        // The match is exact and case-sensitive; null, "confidential" or an unknown level returns
        // null instead of a default.
        for (Confidentiality b : Confidentiality.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
