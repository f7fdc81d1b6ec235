package be.briritix.ecm.alfresco.utils;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ForkJoinPool;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Util class that can be used to execute computations in their own thread pool. Any parallel stream computations
 * executed within such a computation will execute on its ForkJoinPool.
 */
public class ConcurrencyUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConcurrencyUtil.class);

    private ConcurrencyUtil() {
    }

    /**
     * Schedule a computation, using a {@link ForkJoinPool} created for the desired parallelism.
     * <p>
     * Parallel {@link java.util.stream.Stream} computations within the Supplier will use their own thread pool with the specified size
     *</p>
     * @param supplier              computation to schedule
     * @param configuredThreadCount nr of threads to use; will default to amount of available threads
     * @param <T>                   result type of the computation
     * @return future containing the result of the computation
     */
    public static <T> CompletableFuture<T> schedule(Supplier<T> supplier, Integer configuredThreadCount) {
        LOGGER.debug("Scheduling job with {} threads", configuredThreadCount);
        ForkJoinPool forkJoinPool = createNewForkJoinPool(configuredThreadCount);
        CompletableFuture<T> result = CompletableFuture.supplyAsync(supplier, forkJoinPool); // this will return immediately
        LOGGER.debug("Job scheduling complete, returning a CompletableFuture");
        return result;
    }

    private static ForkJoinPool createNewForkJoinPool(Integer configuredThreadCount) {
        return configuredThreadCount != null ? new ForkJoinPool(configuredThreadCount) : new ForkJoinPool();
    }
}
