/*
 * A single-constant enum serialized as BRIRITIX through toString; fromValue maps only that exact
 * text back.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The tenancy responsible for the document.
 */
public enum Brand {

    BRIRITIX("BRIRITIX");

    private String value;

    Brand(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static Brand fromValue(String text) {
        // Null or differently cased text returns null rather than an exception.
        for (Brand b : Brand.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
