package be.briritix.alfresco.metadata.validation.exceptions.violations;

import be.briritix.alfresco.metadata.Util;

/**
 * A violation indicating (a) property (ies) is/are missing.
 */
public class MissingPropertyViolation extends IntegrityViolation {

    private String[] missingRequiredProperties;

    /**
     * Create a violation indicating one or more (a) missing propert(y/ies).
     *
     * @param properties The missing properties
     */
    public MissingPropertyViolation(String... properties) {
        super("Missing required property: " + Util.join(" or ", properties));
        this.missingRequiredProperties = properties;
    }

    /**
     * Get the missing properties (1 or more)
     *
     * @return the missing properties
     */
    public String[] getMissingRequiredProperties() {
        return missingRequiredProperties;
    }
}
