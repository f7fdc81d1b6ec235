package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

/**
 * Gets or Sets CategoryDamageCareDocument
 */
public enum CategoryDamageCareDocument {
    
    _020("020"),
    
    _049("049"),
    
    _050("050"),
    
    _051("051"),
    
    _052("052"),
    
    _053("053"),
    
    _054("054"),
    
    _055("055"),
    
    _056("056"),
    
    _057("057"),
    
    _058("058"),
    
    _059("059"),
    
    _060("060");

    private String value;

    CategoryDamageCareDocument(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static CategoryDamageCareDocument fromValue(String text) throws InvalidFormatException {
        for (CategoryDamageCareDocument b : CategoryDamageCareDocument.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        throw new InvalidFormatException("", text, CategoryDamageCareDocument.class);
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
