package be.briritix.ecm.api.model.common;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Target system of a common document; the constant name is the value stored in Alfresco.
 */
public enum CommonTargetSystemName {

    NONLIFE("NONLIFE");

    private final String value;

    CommonTargetSystemName(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static CommonTargetSystemName fromValue(String text) {
        for (CommonTargetSystemName b : CommonTargetSystemName.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
