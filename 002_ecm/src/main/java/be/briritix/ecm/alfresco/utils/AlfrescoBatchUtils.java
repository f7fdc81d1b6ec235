/*
 * Starts an Alfresco batch job in the background: it builds a BatchProcessor from the given
 * transaction helper, work provider and tuning values, then runs the worker on a new thread as the
 * given user.
 */
package be.briritix.ecm.alfresco.utils;

import org.alfresco.repo.batch.BatchProcessWorkProvider;
import org.alfresco.repo.batch.BatchProcessor;
import org.alfresco.repo.security.authentication.AuthenticationUtil;
import org.alfresco.repo.transaction.RetryingTransactionHelper;
import org.apache.commons.logging.Log;
import org.springframework.context.ApplicationEventPublisher;

public class AlfrescoBatchUtils {

    private AlfrescoBatchUtils() {}

    public static <T> void processBatch(
            String processName,
            RetryingTransactionHelper retryingTransactionHelper,
            BatchProcessWorkProvider<T> workProvider,
            BatchProcessor.BatchProcessWorker<T> batchProcessWorker,
            String user,
            int workerThreads,
            int batchSize,
            ApplicationEventPublisher applicationEventPublisher,
            Log logger,
            int loggingInterval
    ) {
        final BatchProcessor<T> batchProcessor = new BatchProcessor<>(
                processName,
                retryingTransactionHelper,
                workProvider,
                workerThreads,
                batchSize,
                applicationEventPublisher,
                logger,
                loggingInterval
        );
        // The method returns at once; the job runs on a plain new thread, so the caller gets no
        // completion signal and sees no exceptions. runAs makes the batch execute under the given
        // user's authentication, and true asks the processor to split the work into separate
        // transactions.
        new Thread(() -> AuthenticationUtil.runAs(
                () -> batchProcessor.process(batchProcessWorker, true), user))
                .start();
    }
}
