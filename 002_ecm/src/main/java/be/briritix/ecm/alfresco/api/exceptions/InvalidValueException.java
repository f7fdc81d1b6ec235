package be.briritix.ecm.alfresco.api.exceptions;

import java.util.Arrays;

/**
 * A property has a value that is not allowed (answered with 400 Bad Request).
 */
public class InvalidValueException extends RuntimeException {

    /**
     * @param message       what is wrong with the value
     * @param property      the property holding the value
     * @param value         the value that is not allowed
     * @param allowedValues the values that are allowed
     */
    public InvalidValueException(String message, String property, String value, String... allowedValues) {
        super(message + " (property '" + property + "', allowed values: " + Arrays.toString(allowedValues) + ")");
    }
}
