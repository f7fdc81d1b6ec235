package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

/**
 * Gets or Sets CategoryMedicalCare
 */
public enum CategoryMedicalCare {
    
    _021("021"),
    
    _022("022"),
    
    _039("039"),
    
    _040("040"),
    
    _041("041"),
    
    _042("042"),
    
    _043("043"),
    
    _044("044"),
    
    _045("045"),
    
    _046("046"),
    
    _047("047"),
    
    _048("048");

    private String value;

    CategoryMedicalCare(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static CategoryMedicalCare fromValue(String text) throws InvalidFormatException {
        for (CategoryMedicalCare b : CategoryMedicalCare.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        throw new InvalidFormatException("", text, CategoryMedicalCare.class);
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
