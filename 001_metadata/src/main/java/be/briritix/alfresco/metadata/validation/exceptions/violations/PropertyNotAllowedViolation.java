package be.briritix.alfresco.metadata.validation.exceptions.violations;

/**
 * A violation indicating a property value is not allowed.
 */
public class PropertyNotAllowedViolation extends IntegrityViolation {

    private String property;
    private String notAllowedValue;
    private String[] allowedValues;

    /**
     * Create a violation indicating a property value is not allowed.
     *
     * @param property        the property
     * @param notAllowedValue the not allowed value
     * @param allowedValues   a list of allowed values
     */
    public PropertyNotAllowedViolation(String property, String notAllowedValue, String[] allowedValues) {
        super("Value '" + notAllowedValue + "' is not allowed for property '" + property + "'. Value has to be " + String.join(" or ", allowedValues));
        this.property = property;
        this.notAllowedValue = notAllowedValue;
        this.allowedValues = allowedValues;
    }

    /**
     * Get the not allowed property.
     *
     * @return the property
     */
    public String getProperty() {
        return property;
    }

    /**
     * Get the not allowed value.
     *
     * @return the value
     */
    public String getNotAllowedValue() {
        return notAllowedValue;
    }

    /**
     * Get a list of allowed values.
     *
     * @return an array containing allowed values.
     */
    public String[] getAllowedValues() {
        return allowedValues;
    }
}
