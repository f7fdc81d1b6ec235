/*
 * Converts between typed model fields and Alfresco-style property maps. The set helpers read a map
 * of lists and pass the first value to a setter. The put helpers write single-element String
 * arrays and skip null values. The throwError helpers validate a model object through reflection
 * and throw on the first problem found. Keys arrive as Alfresco QNames and are turned into the
 * other QName type through alfToApix before any lookup, so both map directions use the same key
 * form.
 */
package be.briritix.ecm.alfresco.mapping;

import be.briritix.ecm.alfresco.api.exceptions.InvalidValueException;
import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.utils.ReflectionUtils;
import be.briritix.ecm.api.model.utils.CustomJsonDateDeserializer;
import be.briritix.ecm.api.model.utils.StringUtils;

import com.fasterxml.jackson.databind.JsonMappingException;

import io.swagger.annotations.ApiModelProperty;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;

import org.alfresco.service.namespace.QName;
import org.alfresco.util.ISO8601DateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MapperUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(MapperUtils.class);

    private MapperUtils() {
    }

    /**
     * Only the first list element is passed on, and a missing key or empty list means the setter
     * is never called, so the target keeps its earlier value. The integer, double and date helpers
     * reuse this path.
     */
    public static void setStringProperty(Map<eu.xenit.apix.data.QName, List<String>> props,
            QName key, Consumer<String> setter) {
        List<String> value = props.get(alfToApix(key));
        if (value != null && !value.isEmpty()) {
            setter.accept(value.get(0));
        }
    }

    public static <T extends Enum<T>> void setEnumProperty(Map<eu.xenit.apix.data.QName, List<String>> props,
            QName key, Consumer<T> setter, Class<T> clazz) {
        List<String> value = props.get(alfToApix(key));
        if (value != null && !value.isEmpty()) {
            // The stored text is matched to an enum constant through fromString, so an unknown
            // value throws IllegalArgumentException rather than setting null.
            setter.accept(fromString(value.get(0), clazz));
        }
    }

    public static void setBooleanProperty(Map<eu.xenit.apix.data.QName, List<String>> props, QName key,
            Consumer<Boolean> setter) {
        List<String> value = props.get(alfToApix(key));
        if (value != null && !value.isEmpty()) {
            // Boolean.valueOf returns true only for "true" ignoring case, so any other text, such
            // as "yes", sets false.
            setter.accept(Boolean.valueOf(value.get(0)));
        }
    }

    public static void setIntegerProperty(Map<eu.xenit.apix.data.QName, List<String>> props, QName key,
            IntConsumer setter) {
        // Integer.parseInt throws NumberFormatException for text such as "1.5" or an empty string.
        setStringProperty(props, key, value -> setter.accept(Integer.parseInt(value)));
    }

    public static void setDoubleProperty(Map<eu.xenit.apix.data.QName, List<String>> props, QName key,
            DoubleConsumer setter) {
        setStringProperty(props, key, value -> setter.accept(Double.parseDouble(value)));
    }

    public static void setDateProperty(Map<eu.xenit.apix.data.QName, List<String>> props, QName key,
            Consumer<Date> setter) {
        setStringProperty(props, key, value -> setter.accept(stringToDate(value)));
    }



    /**
     * A null value writes nothing, so any entry already under that key stays in place. A non-null
     * value replaces the entry with a one-element array. The typed overloads below all end here.
     */
    public static void putProperty(Map<eu.xenit.apix.data.QName, String[]> properties, QName key, String value) {
        if (value != null) {
            properties.put(alfToApix(key), new String[]{value});
        }
    }

    public static <T extends Enum<T>> void putProperty(Map<eu.xenit.apix.data.QName, String[]> properties, QName key,
            T value) {
        if (value != null) {
            properties.put(alfToApix(key), new String[]{value.toString()});
        }
    }

    public static void putProperty(Map<eu.xenit.apix.data.QName, String[]> properties, QName key, Integer value) {
        if (value != null) {
            putProperty(properties, key, Integer.toString(value));
        }
    }

    public static void putProperty(Map<eu.xenit.apix.data.QName, String[]> properties, QName key, Double value) {
        if (value != null) {
            // Uses the two-decimal format from createFormat, so 3.14159 is written as "3.14" and
            // 5.0 as "5.00".
            putProperty(properties, key, createFormat().format(value));
        }
    }

    public static void putProperty(Map<eu.xenit.apix.data.QName, String[]> properties, QName key, Date value) {
        if (value != null) {
            // Written in ISO 8601 form, the form stringToDate is used to read dates back.
            putProperty(properties, key, ISO8601DateFormat.format(value));
        }
    }

    public static void putProperty(Map<eu.xenit.apix.data.QName, String[]> properties, QName key, Boolean value) {
        if (value != null) {
            putProperty(properties, key, value.toString());
        }
    }

    /**
     * Only Boolean.TRUE writes trueValue, and both false and null write falseOrNullValue. If the
     * chosen string is null, the String overload writes nothing.
     */
    public static void putProperty(Map<eu.xenit.apix.data.QName, String[]> properties, QName key, Boolean value,
            String trueValue, String falseOrNullValue) {
        putProperty(properties, key, Boolean.TRUE.equals(value) ? trueValue : falseOrNullValue);
    }




    /**
     * Convert an alfresco QName object to an Xenit QName object.
     */
    public static eu.xenit.apix.data.QName alfToApix(QName alfQName) {
        return new eu.xenit.apix.data.QName(alfQName.toString());
    }



    /**
     * ReflectionUtils decides which fields count as required. The exception message is their names
     * joined with ", ".
     */
    public static void throwErrorOnMissingFields(Object doc) {
        List<String> missingRequired = ReflectionUtils.missingRequiredFields(doc);
        if (!missingRequired.isEmpty()) {
            throw new MissingPropertyException(String.format("%s", StringUtils.join(", ", missingRequired)));
        }
    }
    public static void throwErrorIfReadOnlyFieldsFilled(Object doc) {
        List<String> readOnlyPropsFilledIn = ReflectionUtils.readOnlyPropertiesThatAreFilledIn(doc);
        if (!readOnlyPropsFilledIn.isEmpty()) {
            throw new IllegalArgumentException(
                    String.format("Properties are read only: %s", StringUtils.join(", ", readOnlyPropsFilledIn)));
        }
    }

    public static void throwErrorOnAllowedValuesViolation(Object doc) {
        // Every field annotated with ApiModelProperty is visited. Fields whose value is null, and
        // annotations without allowableValues, are not checked.
        ReflectionUtils.processAnnotatedFields(doc, ApiModelProperty.class, (field, annotation, value) -> {
            if (value == null) {
                return;
            }
            if (StringUtils.nullOrEmpty(annotation.allowableValues())) {
                return;
            }

            String constraint = annotation.allowableValues().trim();
            String fieldValue = value.toString();
            boolean invalidValue = false;

            // Declared String fields with a "range" constraint are checked by length, with both
            // bounds inclusive. For example, "range[2, 10]" accepts "abc" (length 3) and rejects
            // "a". Every other constraint is treated as a comma-separated list that the value must
            // match ignoring case.
            if ("java.lang.String".equals(annotation.dataType()) && constraint.startsWith("range")) {
                invalidValue = fieldValue.length() < minLength(constraint) || fieldValue.length() > maxLength(constraint);
            } else {
                invalidValue = Arrays.stream(constraint.split(",")).noneMatch(fieldValue::equalsIgnoreCase);
            }

            if (invalidValue) {
                throw new InvalidValueException("Value '" + fieldValue + "' is not valid.", field.getName(), fieldValue, constraint);
            }
        });
    }

    /**
     * Reads the text between the first "[" and the first ",". "range[2, 10]" gives 2. A range
     * without both characters in that order is logged and yields 0, so the lower bound then
     * rejects nothing. Non-integer text throws NumberFormatException.
     */
    private static int minLength(String range) {
        int posStart = range.indexOf("[");
        int posEnd = range.indexOf(",");
        if (posStart >= 0 && posEnd >= 0 && posStart <= posEnd) {
            return Integer.parseInt(range.substring(posStart + 1, posEnd).trim());
        }
        LOGGER.error("Invalid range in annotation: {}", range);
        return 0;
    }

    /**
     * Reads the text between the first "," and the first "]". "range[2, 10]" gives 10. A malformed
     * range is logged and yields Integer.MAX_VALUE, so no upper bound applies.
     */
    private static int maxLength(String range) {
        int posStart = range.indexOf(",");
        int posEnd = range.indexOf("]");
        if (posStart >= 0 && posEnd >= 0 && posStart <= posEnd) {
            return Integer.parseInt(range.substring(posStart + 1, posEnd).trim());
        }
        LOGGER.error("Invalid range in annotation: {}", range);
        return Integer.MAX_VALUE;
    }

    public static Date stringToDate(String dateString) {
        // The checked JsonMappingException is wrapped in an unchecked IllegalStateException, which
        // lets callers such as setDateProperty's lambda use this inside a Consumer.
        try {
            return CustomJsonDateDeserializer.deserialize(dateString);
        } catch (JsonMappingException e) {
            throw new IllegalStateException("Unable to parse date retrieved from Alfresco", e);
        }
    }



    private static DecimalFormat createFormat() {
        // Locale.ROOT keeps "." as the decimal separator whatever the JVM's default locale is. The
        // pattern has no grouping, so 1234567.5 becomes "1234567.50".
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ROOT);
        format.applyPattern("#########0.00");
        return format;
    }

    private static <T extends Enum<T>> T fromString(String value, Class<T> enumType) {
        // Returns the first constant whose toString equals the value ignoring case. A null value
        // matches nothing, because equalsIgnoreCase(null) is false, and so it throws
        // IllegalArgumentException.
        return Arrays.stream(enumType.getEnumConstants())
                .filter(c -> c.toString()
                        .equalsIgnoreCase(value))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Invalid value " + value + " for class " + enumType.getName()));
    }

}
