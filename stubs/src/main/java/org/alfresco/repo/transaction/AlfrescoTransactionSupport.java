/* Stand-in for Alfresco's AlfrescoTransactionSupport: resources bound to the current in-memory transaction. */
package org.alfresco.repo.transaction;

import stubs.repository.NodeStore;

public final class AlfrescoTransactionSupport {

    private AlfrescoTransactionSupport() {
    }

    /** Binds to the current transaction; outside a transaction, to the current thread. */
    public static void bindResource(Object key, Object value) {
        NodeStore.boundResources().put(key, value);
    }

    /** Looks in the current transaction, then in the ones it is nested in, then in the thread's resources. */
    @SuppressWarnings("unchecked")
    public static <R> R getResource(Object key) {
        return (R) NodeStore.resource(key);
    }
}
