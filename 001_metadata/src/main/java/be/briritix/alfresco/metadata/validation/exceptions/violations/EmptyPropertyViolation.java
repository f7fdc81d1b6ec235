package be.briritix.alfresco.metadata.validation.exceptions.violations;

/**
 * A violation indicating a property is null or empty.
 */
public class EmptyPropertyViolation extends IntegrityViolation {

    private String emptyProperty;

    /**
     * Create a violation indicating the property is empty.
     *
     * @param property The empty property
     */
    public EmptyPropertyViolation(String property) {
        super("value of property '" + property + "' is null or empty");
        this.emptyProperty = property;
    }

    /**
     * Get the empty property.
     *
     * @return the property
     */
    public String getEmptyProperty() {
        return emptyProperty;
    }
}
