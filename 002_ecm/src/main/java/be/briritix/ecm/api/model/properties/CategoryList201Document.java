package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

/**
 * Gets or Sets CategoryList201Document
 */
public enum CategoryList201Document {
    
    _009("009");

    private String value;

    CategoryList201Document(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static CategoryList201Document fromValue(String text) throws InvalidFormatException {
        for (CategoryList201Document b : CategoryList201Document.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        throw new InvalidFormatException("", text, CategoryList201Document.class);
    }
    
    /**
     * Checks if the specified string is an enum value of this enum class.
     *
     * @param text the string value to check
     *
     * @return true if the specified string is an enum value, false otherwise
     */
    public static boolean containsValue(String text) {
        try {
            return fromValue(text) != null;
        } catch (InvalidFormatException ex) {
            return false;
        }
    }
}
