/* Stand-in for Alfresco's DefaultTypeConverter: String to and from dates (ISO 8601), integers, doubles and booleans. */
package org.alfresco.service.cmr.repository.datatype;

import java.util.Date;

import org.alfresco.util.ISO8601DateFormat;

public class DefaultTypeConverter {

    public static final DefaultTypeConverter INSTANCE = new DefaultTypeConverter();

    @SuppressWarnings("unchecked")
    public <T> T convert(Class<T> c, Object value) {
        if (value == null || c.isInstance(value)) {
            return (T) value;
        }
        if (c == String.class) {
            return (T) (value instanceof Date ? ISO8601DateFormat.format((Date) value) : value.toString());
        }
        String s = value.toString();
        Object result = c == Date.class ? ISO8601DateFormat.parse(s)
                : c == Integer.class ? Integer.valueOf(s)
                : c == Double.class ? Double.valueOf(s)
                : c == Boolean.class ? Boolean.valueOf(s)
                : null;
        // Only Date, Integer, Double and Boolean are parsed here; Alfresco converts to more target
        // types and reports failures as TypeConversionException.
        if (result == null) {
            throw new IllegalArgumentException("Cannot convert " + value.getClass().getName() + " to " + c.getName());
        }
        return (T) result;
    }
}
