/*
 * Three signature states, each serialized as its own name through toString and parsed back by
 * fromValue.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Status of a document in the digital signature flow.
 */
public enum SignedStatus {

    UNSIGNED("UNSIGNED"), SIGNED("SIGNED"), REFUSED("REFUSED");

    private String value;

    SignedStatus(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static SignedStatus fromValue(String text) {
        // The match is case-sensitive; "signed", null or an unknown status returns null instead of
        // throwing.
        for (SignedStatus b : SignedStatus.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
