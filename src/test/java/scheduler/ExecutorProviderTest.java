/*
 * Checks that ExecutorProvider.getFactory returns one shared factory whose newExecutor gives a
 * distinct executor on each call, and that such an executor runs delayed tasks and keeps submitted
 * tasks on one thread.
 */
package scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ExecutorProviderTest {
    @Test
    public void sharedFactoryGivesANewSingleThreadExecutorEachCall() throws Exception {
        ExecutorProvider.ScheduledExecutorFactory factory = ExecutorProvider.getFactory();
        assertSame(factory, ExecutorProvider.getFactory());
        ScheduledExecutorService first = factory.newExecutor();
        ScheduledExecutorService second = factory.newExecutor();
        try {
            assertNotSame(first, second);
            // A 10 ms delayed task must produce its value within the 5-second bound.
            assertEquals("ran", first.schedule(() -> "ran", 10, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
            // Two tasks seeing the same current thread show they ran on one worker.
            assertSame(first.submit(Thread::currentThread).get(), first.submit(Thread::currentThread).get());
        } finally {
            // The executors are shut down in finally so their threads stop even when an assertion
            // fails.
            first.shutdownNow();
            second.shutdownNow();
        }
    }
}
