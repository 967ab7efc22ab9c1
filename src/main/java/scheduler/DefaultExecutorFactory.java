/*
 * Supplies the default executor factory: each newExecutor call builds a separate scheduled
 * executor backed by one worker thread.
 */
package scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class DefaultExecutorFactory implements ExecutorProvider.ScheduledExecutorFactory {
    @Override
    public final ScheduledExecutorService newExecutor() {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
