/* Stand-in for Alfresco's DefaultTypeConverter: String to and from dates (ISO 8601), numbers, booleans, QNames and NodeRefs. */
package org.alfresco.service.cmr.repository.datatype;

import java.util.Date;

import org.alfresco.service.cmr.repository.NodeRef;
import org.alfresco.service.namespace.QName;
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
                : c == Long.class ? Long.valueOf(s)
                : c == Double.class ? Double.valueOf(s)
                : c == Float.class ? Float.valueOf(s)
                : c == Boolean.class ? Boolean.valueOf(s)
                : c == QName.class ? QName.createQName(s)
                : c == NodeRef.class ? new NodeRef(s)
                : null;
        if (result == null) {
            throw new IllegalArgumentException("Cannot convert " + value.getClass().getName() + " to " + c.getName());
        }
        return (T) result;
    }
}
