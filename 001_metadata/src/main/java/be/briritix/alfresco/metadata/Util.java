package be.briritix.alfresco.metadata;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Class with helper methods
 */
public class Util {
    private Util() {
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.length() == 0;
    }

    public static boolean isNullOrEmpty(List<String> strings) {
        if (strings == null || strings.isEmpty()) {
            return true;
        }
        for(String value : strings) {
            if(Util.isNullOrEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean equalsSingleUniqueValue(List<String> strings, String value) {
        if (strings == null || strings.isEmpty()) {
            return false;
        }
        if(strings.size() > 1) {
            return false;
        }
        return strings.get(0).equals(value);
    }

    /**
     * Helper method to retrieve the first value of a sequence with a default if the searched value does not exist.
     */
    public static <T> T firstOrDefault(List<T> sequence, T defaultValue) {
        if (sequence == null || sequence.isEmpty()) {
            return defaultValue;
        }
        return sequence.get(0);
    }

    /**
     * Helper function to join strings together into a single string with a delimiter.
     */
    public static String join(String delimiter, String... array) {
        return join(delimiter, Arrays.asList(array));
    }

    /**
     * Helper function to join strings together into a single string with a delimiter.
     */
    public static String join(String delimiter, List<String> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Iterator<String> it = list.iterator(); it.hasNext(); ) {
            String item = it.next();

            sb.append(item);
            if (it.hasNext()) {
                sb.append(delimiter);
            }
        }
        return sb.toString();
    }

    /**
     * Get a property that should be a list by parsing a comma separated string.
     *
     * @param key Name of the property.
     * @return Set of values or null if the property is not found or empty.
     */
    public static Set<String> getListProperty(String key, Properties properties) {
        String stringValue = properties.getProperty(key);
        if (stringValue == null || stringValue.isEmpty()) {
            return null;
        }
        return new HashSet<String>(Arrays.asList(stringValue.split("\\s*,\\s*")));
    }

    public static void checkDocumentType(MetadataDocument metadataDocument) {
        if(metadataDocument == null || metadataDocument.getDocType() == null) {
            throw new IllegalArgumentException("Provided invalid metadata document");
        }
    }
}
