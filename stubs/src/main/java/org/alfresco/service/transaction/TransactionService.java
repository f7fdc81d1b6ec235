/* Stand-in for Alfresco's TransactionService. */
package org.alfresco.service.transaction;

import org.alfresco.repo.transaction.RetryingTransactionHelper;

/**
 * Declares only the helper getter of Alfresco's larger TransactionService.
 */
public interface TransactionService {

    RetryingTransactionHelper getRetryingTransactionHelper();
}
