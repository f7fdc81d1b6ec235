/*
 * Helpers over node metadata: two predicates test the first value of the DIRECTION property, and
 * toParties decodes the stored parties list that AlfredApiToFoundationMapper.fill passes in.
 */
package be.briritix.ecm.alfresco.foundation.mapping;

import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.properties.Party;

import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.NodeMetadata;

import java.util.ArrayList;
import java.util.List;

public class FoundationMappingUtils {

    private static final QName QNAME_DIRECTION = MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_DIRECTION);

    /**
     * Returns true if the nodeMetadata has DIRECTION=INBOUND.
     */
    public static boolean isInbound(NodeMetadata nodeMetadata) {
        // A missing key or an empty list means there is no direction, so both predicates return
        // false; only an exact, case-sensitive "INBOUND" first value returns true here.
        if (!nodeMetadata.properties.containsKey(QNAME_DIRECTION)) {
            return false;
        }
        if (nodeMetadata.properties.get(QNAME_DIRECTION).isEmpty()) {
            return false;
        }
        return "INBOUND".equals(nodeMetadata.properties.get(QNAME_DIRECTION).get(0));
    }

    /**
     * Returns true if the nodeMetadata has DIRECTION=OUTBOUND.
     */
    public static boolean isOutbound(NodeMetadata nodeMetadata) {
        if (!nodeMetadata.properties.containsKey(QNAME_DIRECTION)) {
            return false;
        }
        if (nodeMetadata.properties.get(QNAME_DIRECTION).isEmpty()) {
            return false;
        }
        return "OUTBOUND".equals(nodeMetadata.properties.get(QNAME_DIRECTION).get(0));
    }

    /**
     * Each entry is split at its first colon into a role name and an id, so "R:ab:cd" gives role
     * "R" and id "ab:cd". A null list returns null, and an empty list returns an empty list.
     */
    public static List<Party> toParties(List<String> partiesAsString) {
        if (partiesAsString == null) {
            return null;
        }

        final List<Party> ret = new ArrayList<>();
        for (String p : partiesAsString) {
            // For an entry without a colon, indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException. A role name that is not a Party.Role constant makes
            // valueOf throw IllegalArgumentException.
            String role = p.substring(0, p.indexOf(":"));
            String id = p.substring(p.indexOf(":") + 1);
            ret.add(new Party(Party.Role.valueOf(role), id));

        }
        return ret;
    }
}
