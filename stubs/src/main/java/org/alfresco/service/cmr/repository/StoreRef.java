/* Stand-in for Alfresco's StoreRef: protocol://identifier. */
package org.alfresco.service.cmr.repository;

import java.io.Serializable;

public final class StoreRef implements Serializable {

    public static final StoreRef STORE_REF_WORKSPACE_SPACESSTORE = new StoreRef("workspace", "SpacesStore");

    private final String protocol;
    private final String identifier;

    /**
     * Accepts a null protocol or identifier, which Alfresco's StoreRef rejects with
     * IllegalArgumentException.
     */
    public StoreRef(String protocol, String identifier) {
        this.protocol = protocol;
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StoreRef && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return protocol + "://" + identifier;
    }
}
