package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

/**
 * Gets or Sets CategoryProdInfoDocument
 */
public enum CategoryProdInfoDocument {
    
    _008("008"),
    
    _014("014"),
    
    _016("016"),
    
    _017("017"),
    
    _018("018"),
    
    _024("024"),
    
    _025("025"),
    
    _026("026"),
    
    _027("027"),
    
    _028("028");

    private String value;

    CategoryProdInfoDocument(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static CategoryProdInfoDocument fromValue(String text) throws InvalidFormatException {
        for (CategoryProdInfoDocument b : CategoryProdInfoDocument.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        throw new InvalidFormatException("", text, CategoryProdInfoDocument.class);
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
