/* Stand-in for API-X's ITransactionService. */
package eu.xenit.apix.transaction;

import java.util.concurrent.Callable;

public interface ITransactionService {

    /** Rolls back the callable's changes when it throws; runtime exceptions pass unchanged, checked ones are wrapped. */
    <T> T doInTransaction(Callable<T> callable, boolean readOnly, boolean requiresNew);
}
