package be.briritix.ecm.alfresco.service;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.validation.constraints.NotNull;

/**
 * Retrieve properties defined in the global properties
 */
public class PropertyService {

    private Properties globalProperties;

    public PropertyService(Properties globalProperties) {
        this.globalProperties = globalProperties;
    }

    /**
     * Gets a required property from the global properties
     *
     * @param key Property key
     * @throws IllegalStateException when the property is not found
     * @return Property value
     */
    public @NotNull
    String getRequiredStringProperty(String key) {
        String ret = globalProperties.getProperty(key);
        if (ret == null || ret.isEmpty()) {
            throw new IllegalStateException("Required property '" + key + "' not found");
        }
        return ret;
    }
    
    
    /**
     * Gets a required Long property from the global properties
     *
     * @param key Property key
     * @throws IllegalStateException when the property is not found or not of type Long
     * @return Property value
     */
    
	public @NotNull Long getRequiredLongProperty(String key) {
		String longString = getRequiredStringProperty(key);
		try {
			return Long.parseLong(longString);
		} catch (NumberFormatException e) {
			throw new IllegalStateException("Property '" + key + "', with value '" + longString
					+ "', is not a valid long");
		}
	}
    

    /**
     * Gets a required Boolean property from the global properties
     *
     * @param key Property key
     * @throws IllegalStateException when the property is not found or not a valid boolean
     * @return Property value
     */
    public @NotNull
    boolean getRequiredBooleanProperty(String key) {
        String booleanString = getRequiredStringProperty(key);
        if(!isValidBoolean(booleanString)) {
            throw new IllegalStateException("Property '" + key + "', with value '" + booleanString + "', is not a valid boolean" );
        }
        return Boolean.parseBoolean(booleanString);
    }

    /**
     * Given a comma-separated String, gets a List<String> back.
     *
     * @param key Property key
     * @return the List
     */
    public @NotNull
    List<String> getListProperty(String key) {
        return getListProperty(key, null);
    }

    /**
     * Given a comma-separated String, gets a List<String> back. When not found, will return the default value.
     *
     * @param key Property key
     * @return the List
     */
    public @NotNull List<String> getListProperty(String key, List<String> defaultValue) {
        String stringList = globalProperties.getProperty(key);
        if (stringList == null || stringList.isEmpty()) {
            return defaultValue == null ? Collections.emptyList() : defaultValue;
        }
        return  Arrays.asList(stringList.split("\\s*,\\s*"));
    }

    private boolean isValidBoolean(String booleanString) {
        return Boolean.toString(true).equalsIgnoreCase(booleanString)
        || Boolean.toString(false).equalsIgnoreCase(booleanString);
    }

    public Properties getGlobalProperties() {
        return globalProperties;
    }

    public void setGlobalProperties(Properties globalProperties) {
        this.globalProperties = globalProperties;
    }

    public static class Constants {
        public final static String DROP_FOLDER = "be.briritix.alfresco.ecm.api.dropfolder";
        public final static String PRINT_STACKTRACE = "be.briritix.alfresco.ecm.api.exceptions.printStackTrace";
        public final static String MAX_UPLOAD_SIZE = "be.briritix.alfresco.ecm.api.upload.maxSize";
        public final static String BLACKLIST_ENABLED = "be.briritix.alfresco.ecm.api.upload.blacklist.enabled";
        public final static String BLACKLIST = "be.briritix.alfresco.ecm.api.upload.blacklist.mimetypes";
        public final static String WHITELIST_ENABLED = "be.briritix.alfresco.ecm.api.upload.whitelist.enabled";
        public final static String WHITELIST = "be.briritix.alfresco.ecm.api.upload.whitelist.mimetypes";
    }
}
