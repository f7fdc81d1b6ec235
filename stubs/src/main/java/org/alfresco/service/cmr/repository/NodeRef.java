/* Stand-in for Alfresco's NodeRef: store ref plus node id, written protocol://identifier/id. */
package org.alfresco.service.cmr.repository;

import java.io.Serializable;

public final class NodeRef implements Serializable {

    private final StoreRef storeRef;
    private final String id;

    public NodeRef(String nodeRef) {
        int protocolEnd = nodeRef.indexOf("://");
        // Splits at the first slash after "://", whereas Alfresco's NodeRef splits at the last
        // slash.
        int idStart = nodeRef.indexOf('/', protocolEnd + 3);
        if (protocolEnd < 0 || idStart < 0) {
            throw new IllegalArgumentException("Invalid node ref: " + nodeRef);
        }
        this.storeRef = new StoreRef(nodeRef.substring(0, protocolEnd), nodeRef.substring(protocolEnd + 3, idStart));
        this.id = nodeRef.substring(idStart + 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodeRef && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return storeRef + "/" + id;
    }
}
