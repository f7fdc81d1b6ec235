package be.briritix.ecm.alfresco.api.exceptions;

/**
 * A required property is missing (answered with 400 Bad Request).
 */
public class MissingPropertyException extends RuntimeException {

    /**
     * @param property the missing property, or a description of the missing properties
     */
    public MissingPropertyException(String property) {
        super("Missing required property: " + property);
    }
}
