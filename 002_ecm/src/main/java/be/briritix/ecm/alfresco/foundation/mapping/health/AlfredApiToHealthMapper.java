/*
 * Converts a node's metadata, held as a map from qualified property names to lists of string
 * values, into a health document whose concrete type is chosen by its category. getDocument reads
 * the required category, builds the typed document, then sets category, origin system and channel.
 * It then hands the document to the shared foundation filler, and last copies the policy number,
 * suffix and claim number only for document types that carry those aspects. Each property is read
 * by its first value only. An InvalidFormatException raised while building the typed part is
 * rethrown as IllegalArgumentException.
 */
package be.briritix.ecm.alfresco.foundation.mapping.health;

import be.briritix.alfresco.models.HealthModel;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.foundation.mapping.AlfredApiToFoundationMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.aspects.HasClaimNumber;
import be.briritix.ecm.api.model.aspects.HasPolicyNumber;
import be.briritix.ecm.api.model.aspects.HasPolicyNumberSuffix;
import be.briritix.ecm.api.model.health.HealthCategory;
import be.briritix.ecm.api.model.health.HealthDocument;
import be.briritix.ecm.api.model.health.HealthOriginSystem;
import be.briritix.ecm.api.model.health.HealthOriginSystemName;
import be.briritix.ecm.api.model.health.util.HealthBusinessModelUtil;
import be.briritix.ecm.api.model.properties.Inbound;

import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.NodeMetadata;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AlfredApiToHealthMapper {

    private AlfredApiToHealthMapper() {
    }

    public static <T extends HealthDocument> T getDocument(NodeMetadata nodeMetadata) {

        // The category is read first because it decides which document class is created. If it is
        // absent, MissingPropertyException is thrown before anything is built.
        HealthCategory category = getCategory(nodeMetadata.properties);
        T baseDoc;
        try {
            baseDoc = HealthBusinessModelUtil.createHealthDocBasedOnCategory(category);

            baseDoc.setCategory(category);

            HealthOriginSystem os = createHealthOriginSystem(nodeMetadata);
            baseDoc.setOriginSystem(os);

            baseDoc.setChannel(getChannel(nodeMetadata.properties));

        } catch (InvalidFormatException e) {
            throw new IllegalArgumentException(e);
        }

        // The foundation fill runs after the health-specific fields are set, and its result is the
        // document that is returned.
        T doc = AlfredApiToFoundationMapper.fill(baseDoc, nodeMetadata);

        // Each aspect setter runs only when the concrete class implements that aspect, so
        // documents of other categories never receive these properties.
        if (doc instanceof HasPolicyNumber) {
            MapperUtils.setStringProperty(nodeMetadata.properties,
                    BriritixModel.PROP_BRIRITIX_POLICY_NUMBER,
                    doc::setPolicyNumber);
        }

        if (doc instanceof HasPolicyNumberSuffix) {
            MapperUtils.setStringProperty(nodeMetadata.properties,
                    BriritixModel.PROP_BRIRITIX_POLICY_NUMBER_SUFFIX,
                    ((HasPolicyNumberSuffix) doc)::setPolicyNumberSuffix);
        }

        if (doc instanceof HasClaimNumber) {
            MapperUtils.setStringProperty(nodeMetadata.properties,
                    BriritixModel.PROP_BRIRITIX_CLAIM_NUMBER,
                    ((HasClaimNumber) doc)::setClaimNumber);
        }

        return doc;
    }

    // Returns null when none of the origin system properties has a value
    private static HealthOriginSystem createHealthOriginSystem(NodeMetadata nodeMetadata) {

        List<String> osName = nodeMetadata.properties.get(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME));
        List<String> osJobName = nodeMetadata.properties.get(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME));
        List<String> osKey = nodeMetadata.properties.get(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_KEY));

        // If, for example, only the key holds ["K1"], an origin system is still returned, with key
        // "K1" and name and job name left unset.
        if (isNullOrEmpty(osName) && isNullOrEmpty(osJobName) && isNullOrEmpty(osKey)) {
            return null;
        }

        HealthOriginSystem os = new HealthOriginSystem();

        if (!isNullOrEmpty(osName)) {
            // Only the first name value is parsed into the enum; any further values are ignored.
            HealthOriginSystemName name = HealthOriginSystemName.fromValue(osName.get(0));
            os.setName(name);
        }

        if (!isNullOrEmpty(osJobName)) {
            os.setJobName(osJobName.get(0));
        }

        if (!isNullOrEmpty(osKey)) {
            os.setKey(osKey.get(0));
        }

        return os;
    }

    /**
     * A list whose first entry is null counts as empty, so [null, "x"] is treated as having no
     * value.
     */
    private static boolean isNullOrEmpty(List<String> list) {
        return list == null || list.isEmpty() || list.get(0) == null;
    }

    /**
     * These lookup keys are converted once, when the class loads, and reused on every call.
     */
    private static final QName CATEGORY = MapperUtils.alfToApix(HealthModel.PROP_HEALTH_CATEGORY);
    private static final QName CHANNEL = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_CHANNEL);

    private static HealthCategory getCategory(Map<QName, List<String>> props) {
        try {
            return HealthCategory.fromValue(getSingleValue(props, CATEGORY));
        } catch (InvalidFormatException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Inbound.ChannelEnumInbound getChannel(Map<QName, List<String>> props) {
        List<String> values = props.get(CHANNEL);
        // The channel is optional: an absent, empty or null-first list yields null rather than an
        // error.
        return isNullOrEmpty(values) ? null : Inbound.ChannelEnumInbound.fromValue(values.get(0));
    }

    /**
     * Unlike the channel lookup, a missing value here is an error, and MissingPropertyException
     * carries the key's value so the caller can see which property was absent.
     */
    private static String getSingleValue(Map<QName, List<String>> props, QName key) {
        Objects.requireNonNull(props, "Argument 'props' is required");
        List<String> values = props.get(key);
        if (values == null || values.isEmpty() || values.get(0) == null) {
            throw new MissingPropertyException(key.getValue());
        }
        return values.get(0);
    }
}
