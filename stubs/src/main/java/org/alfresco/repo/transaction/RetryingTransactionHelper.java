/* Stand-in for Alfresco's RetryingTransactionHelper: runs the callback as one transaction of the in-memory node store (no retries). */
package org.alfresco.repo.transaction;

import stubs.repository.NodeStore;

public class RetryingTransactionHelper {

    public interface RetryingTransactionCallback<R> {
        R execute() throws Throwable;
    }

    private final NodeStore store;

    public RetryingTransactionHelper(NodeStore store) {
        this.store = store;
    }

    public <R> R doInTransaction(RetryingTransactionCallback<R> callback, boolean readOnly, boolean requiresNew) {
        return store.inTransaction(callback::execute);
    }
}
