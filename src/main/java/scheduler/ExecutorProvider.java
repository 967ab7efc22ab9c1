/*
 * Holds one process-wide executor factory, created lazily as the default on first request.
 */
package scheduler;

import java.util.concurrent.ScheduledExecutorService;

public class ExecutorProvider {
    private static ScheduledExecutorFactory factory;

    /**
     * Synchronized so that concurrent first calls all see and return one shared instance.
     */
    public static synchronized ScheduledExecutorFactory getFactory() {
        if (factory == null) {
            factory = new DefaultExecutorFactory();
        }

        return factory;
    }

    public interface ScheduledExecutorFactory {
        public ScheduledExecutorService newExecutor();
    }
}
