package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

/**
 * Gets or Sets CategoryPolicyDocument
 */
public enum CategoryPolicyDocument {
    
    _001("001"),
    
    _002("002"),
    
    _003("003"),
    
    _004("004"),
    
    _005("005"),
    
    _006("006"),
    
    _007("007"),
    
    _010("010"),
    
    _011("011"),
    
    _012("012"),
    
    _013("013"),
    
    _015("015"),
    
    _019("019"),
    
    _023("023"),
    
    _029("029"),
    
    _030("030"),
    
    _031("031"),
    
    _032("032"),
    
    _033("033"),
    
    _034("034");

    private String value;

    CategoryPolicyDocument(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static CategoryPolicyDocument fromValue(String text) throws InvalidFormatException {
        for (CategoryPolicyDocument b : CategoryPolicyDocument.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        throw new InvalidFormatException("", text, CategoryPolicyDocument.class);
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
