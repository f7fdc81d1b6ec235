/*
 * Builds a MortgageDocument from node metadata by first running the common foundation mapping and
 * then adding the mortgage-specific fields. Category and channel are mandatory and raise
 * MissingPropertyException when absent. The origin system is optional and is built only if at
 * least one of its three properties has a value.
 */
package be.briritix.ecm.alfresco.foundation.mapping;

import be.briritix.alfresco.models.MortgageModel;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.mortgage.MortgageDocument;
import be.briritix.ecm.api.model.properties.Inbound;
import be.briritix.ecm.api.model.properties.MortgageCategory;
import be.briritix.ecm.api.model.properties.MortgageOriginSystem;
import be.briritix.ecm.api.model.properties.MortgageOriginSystemName;

import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.NodeMetadata;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Class responsible for converting a NodeMetadata object to a MortgageDocument.
 */
@SuppressWarnings("java:S1192")
public class AlfredApiToMortgageMapper {

    /**
     * These keys are resolved once when the class loads, so each call reuses their apix form.
     */
    private static final QName CATEGORY = MapperUtils.alfToApix(MortgageModel.PROP_MORTGAGE_CATEGORY);
    private static final QName CHANNEL = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_CHANNEL);

    private AlfredApiToMortgageMapper() { }

    
    /**
     * Creates a complete MortgageDocument corresponding to the input nodeMetadata.
     */
    public static MortgageDocument getDocument(NodeMetadata nodeMetadata) {
        // create a basic foundation document and enrich it with mortgage properties
        final MortgageDocument doc = AlfredApiToFoundationMapper.fill(new MortgageDocument(), nodeMetadata);
        // This runs after fill, so a missing category or channel throws only after the common
        // fields were copied, and no document is returned. The channel is set from the inbound
        // channel enum whatever the document's direction.
        doc.setCategory(getCategory(nodeMetadata.properties));
        doc.setOriginSystem(createMortgageOriginSystem(nodeMetadata));
        doc.setChannel(getChannel(nodeMetadata.properties));
        return doc;
    }

    private static MortgageOriginSystem createMortgageOriginSystem(NodeMetadata nodeMetadata) {
        final List<String> osName =
                nodeMetadata.properties.get(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME));
        final List<String> osJobName =
                nodeMetadata.properties.get(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_JOB_NAME));
        final List<String> osKey =
                nodeMetadata.properties.get(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_KEY));

        // Null is returned only when all three values are absent. For example, a node with only a
        // job name yields an origin system with jobName set and name and key left unset.
        if (isNullOrEmpty(osName) && isNullOrEmpty(osJobName) && isNullOrEmpty(osKey)) {
            return null;
        }

        final MortgageOriginSystem os = new MortgageOriginSystem();
        if (!isNullOrEmpty(osName)) {
            os.setName(MortgageOriginSystemName.fromValue(osName.get(0)));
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
     * A missing list, an empty list and a null first element are all treated as no value, so a key
     * that maps to null is covered as well.
     */
    private static boolean isNullOrEmpty(List<String> list) {
        return list == null || list.isEmpty() || list.get(0) == null;
    }

    private static MortgageCategory getCategory(Map<QName, List<String>> props) {
        return MortgageCategory.fromValue(getSingleValue(props, CATEGORY));
    }

    private static Inbound.ChannelEnumInbound getChannel(Map<QName, List<String>> props) {
        return Inbound.ChannelEnumInbound.fromValue(getSingleValue(props, CHANNEL));
    }

    private static String getSingleValue(Map<QName, List<String>> props, QName key) {
        Objects.requireNonNull(props, "Argument 'props' is required");
        final List<String> values = props.get(key);
        // The exception carries the key's string value, which identifies the missing property to
        // the caller.
        if (values == null || values.isEmpty() || values.get(0) == null) {
            throw new MissingPropertyException(key.getValue());
        }
        return values.get(0);
    }
}
