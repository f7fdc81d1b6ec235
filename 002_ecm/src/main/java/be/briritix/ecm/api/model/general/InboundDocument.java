/*
 * Contract for documents with readable and replaceable Inbound properties.
 */
package be.briritix.ecm.api.model.general;

import be.briritix.ecm.api.model.properties.Inbound;

public interface InboundDocument {
    Inbound getInbound(); void setInbound(Inbound inbound);
}
