/* Stand-in for Alfresco's BatchProcessor: runs the work in transactions of batchSize items on workerThreads threads. */
package org.alfresco.repo.batch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.alfresco.repo.security.authentication.AuthenticationUtil;
import org.alfresco.repo.transaction.RetryingTransactionHelper;
import org.apache.commons.logging.Log;
import org.springframework.context.ApplicationEventPublisher;

public class BatchProcessor<T> {

    public interface BatchProcessWorker<T> {
        String getIdentifier(T entry);

        void beforeProcess() throws Throwable;

        void process(T entry) throws Throwable;

        void afterProcess() throws Throwable;
    }

    public abstract static class BatchProcessWorkerAdaptor<T> implements BatchProcessWorker<T> {
        @Override
        public String getIdentifier(T entry) {
            return String.valueOf(entry);
        }

        @Override
        public void beforeProcess() throws Throwable {
        }

        @Override
        public void afterProcess() throws Throwable {
        }
    }

    private final String processName;
    private final RetryingTransactionHelper retryingTransactionHelper;
    private final BatchProcessWorkProvider<T> workProvider;
    private final int workerThreads;
    private final int batchSize;
    private final Log logger;
    private final AtomicInteger failures = new AtomicInteger();

    /** The event publisher and logging interval are not used. */
    public BatchProcessor(String processName, RetryingTransactionHelper retryingTransactionHelper,
            BatchProcessWorkProvider<T> workProvider, int workerThreads, int batchSize,
            ApplicationEventPublisher applicationEventPublisher, Log logger, int loggingInterval) {
        this.processName = processName;
        this.retryingTransactionHelper = retryingTransactionHelper;
        this.workProvider = workProvider;
        this.workerThreads = Math.max(1, workerThreads);
        this.batchSize = Math.max(1, batchSize);
        this.logger = logger;
    }

    /** Returns the number of items processed, failed ones included. A failed batch is retried item by item. */
    public int process(BatchProcessWorker<T> worker, boolean splitTxns) {
        String user = AuthenticationUtil.getRunAsUser();
        ExecutorService pool = Executors.newFixedThreadPool(workerThreads);
        List<Future<?>> batches = new ArrayList<>();
        int count = 0;
        try {
            for (Collection<T> work = workProvider.getNextWork(); work != null && !work.isEmpty(); work = workProvider.getNextWork()) {
                List<T> items = new ArrayList<>(work);
                count += items.size();
                // splitTxns is ignored in this stub, so each batch always runs in its own
                // transaction, whereas in Alfresco false keeps all the work in a single
                // transaction.
                for (int i = 0; i < items.size(); i += batchSize) {
                    List<T> batch = items.subList(i, Math.min(items.size(), i + batchSize));
                    batches.add(pool.submit(() -> AuthenticationUtil.runAs(() -> run(worker, batch), user)));
                }
            }
            for (Future<?> batch : batches) {
                batch.get();
            }
        } catch (Exception e) {
            throw new RuntimeException(processName + " interrupted", e);
        } finally {
            pool.shutdown();
        }
        logger.info(processName + ": " + count + " items processed, " + failures.get() + " failed");
        return count;
    }

    private Void run(BatchProcessWorker<T> worker, List<T> batch) {
        try {
            retryingTransactionHelper.doInTransaction(() -> {
                worker.beforeProcess();
                try {
                    for (T item : batch) {
                        worker.process(item);
                    }
                } finally {
                    worker.afterProcess();
                }
                return null;
            }, false, true);
        } catch (RuntimeException e) {
            if (batch.size() > 1) {
                batch.forEach(item -> run(worker, Collections.singletonList(item)));
            } else {
                failures.incrementAndGet();
                logger.warn(processName + ": failed to process " + worker.getIdentifier(batch.get(0)), e);
            }
        }
        return null;
    }
}
