/*
 * Assembles an ApiInformation report from four sources: the version in a bundled OpenAPI YAML, the
 * OSGi bundle version, the web application's manifest Implementation-Version, and the upload
 * settings held in PropertyService. Each part is computed afresh on every getApiInformation call.
 * Lookups that fail return a readable message in place of a version, so the report is still built.
 */
package be.briritix.ecm.alfresco.service;

import be.briritix.ecm.api.model.general.ApiConfigurationInfo;
import be.briritix.ecm.api.model.general.ApiInformation;
import be.briritix.ecm.api.model.general.UploadConfiguration;
import be.briritix.ecm.swagger.Resources;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.commons.io.FileUtils;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class retrieves info about the API.
 */
public class ApiInformationService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ApiInformationService.class);

    private PropertyService propertyService;

    public ApiInformationService(PropertyService propertyService) {
        this.propertyService = propertyService;
    }

    public ApiInformation getApiInformation(ServletContext servletContext) {
        return new ApiInformation().apiSpecificationVersion(getApiSpecVersion()).apiImplementationVersion(
                getApiImplementationVersion()).applicationImplementationVersion(getApplicationImplementationVersion(servletContext)).
                _configuration(getApiConfigInfo());

    }

    String getApiSpecVersion() {
        // The specification is loaded through the class loader of Resources, so it must be on that
        // loader's classpath; a null stream means it was not found there.
        InputStream swaggerInputStream = Resources.class.getClassLoader().getResourceAsStream("openapi-specification.yml");
        if (swaggerInputStream == null) {
            LOGGER.warn("Unable to retrieve swagger specifications, not setting apiSpecificationVersion");
            return "Unable to retrieve swagger specification";
        }

        ObjectMapper mapper = new ObjectMapper(new YAMLFactory());

        try {
            JsonNode json = mapper.readTree(swaggerInputStream);
            // Reads the info.version field, where an OpenAPI document keeps its own version.
            return json.get("info").get("version").asText();
        } catch (IOException e) {
            LOGGER.warn("Unable to retrieve swagger specification version, not setting apiSpecificationVersion", e);
            return "Unable to retrieve version";
        }
    }

    private String getApiImplementationVersion() {
        // The version belongs to the OSGi bundle that loaded this class, found through
        // FrameworkUtil.
        String ret = FrameworkUtil.getBundle(this.getClass()).getVersion().toString();
        if (ret == null || ret.isEmpty()) {
            return "Unable to retrieve api implementation version";
        }
        return ret;
    }

    private String getApplicationImplementationVersion(ServletContext servletContext) {
        String manifestResource = "/META-INF/MANIFEST.MF";
        Properties props = new Properties();
        // Manifest lines of the form "Key: Value" load as properties because a colon separates key
        // and value in that format; try-with-resources closes the stream on every path.
        try (InputStream manifest = servletContext.getResourceAsStream(manifestResource)) {
            props.load(manifest);
            String ret = props.getProperty("Implementation-Version");
            if (ret == null || ret.isEmpty()) {
                return "No implementation version in MANIFEST";
            }
            return ret;
        } catch (IOException e) {
            LOGGER.warn("Unable to retrieve MANIFEST properties", e);
            return "Unable to retrieve MANIFEST properties";
        }
    }

    private ApiConfigurationInfo getApiConfigInfo() {
        return new ApiConfigurationInfo().upload(getUploadConfigInfo());
    }

    private UploadConfiguration getUploadConfigInfo() {
        // Reports only the size limit and blacklist settings, read from properties at call time,
        // not the values AbstractContentService captured at construction.
        return new UploadConfiguration().maximumUploadSize(getMaxUploadSize()).blacklistEnabled(getBlacklistEnabled()).blacklistedMimeTypes(
                getBlackList());
    }

    private String getMaxUploadSize() {
        Long maxUploadSize = propertyService.getRequiredLongProperty(PropertyService.Constants.MAX_UPLOAD_SIZE);
        // Converts the byte count to a rounded display string, e.g. 10485760 becomes "10 MB".
        return FileUtils.byteCountToDisplaySize(maxUploadSize);
    }

    private boolean getBlacklistEnabled() {
        return propertyService.getRequiredBooleanProperty(PropertyService.Constants.BLACKLIST_ENABLED);
    }

    private List<String> getBlackList() {
        return propertyService.getListProperty(PropertyService.Constants.BLACKLIST);
    }

    private boolean getWhitelistEnabled() {
        return propertyService.getRequiredBooleanProperty(PropertyService.Constants.WHITELIST_ENABLED);
    }

    private List<String> getWhiteList() {
        return propertyService.getListProperty(PropertyService.Constants.WHITELIST);
    }
}
