/*
 * Converts property values to integers by parsing their string form, with an optional fallback for
 * null.
 */
package be.briritix.ecm.alfresco.utils;

public class PropertiesUtil {

    private PropertiesUtil() {

    }

    public static int asInteger(Object o, int defaultValue) {
        Integer propertyValue = asInteger(o);
        if (propertyValue != null) {
            return propertyValue;
        }
        return defaultValue;
    }

    public static Integer asInteger(Object o) {
        if (o == null) {
            return null;
        }
        // Non-numeric text throws NumberFormatException; only null falls back to defaultValue.
        return Integer.parseInt(o.toString());
    }
}
