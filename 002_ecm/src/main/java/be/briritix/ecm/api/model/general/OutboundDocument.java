/*
 * Contract for documents with readable and replaceable Outbound properties.
 */
package be.briritix.ecm.api.model.general;

import be.briritix.ecm.api.model.properties.Outbound;

public interface OutboundDocument {
    Outbound getOutbound(); void setOutbound(Outbound outbound);
}
