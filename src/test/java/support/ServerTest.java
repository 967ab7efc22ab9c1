package support;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import stubserver.ApiServer;

/**
 * Base of the tests that run the app against the server replacement: starts it on a free loopback
 * port with the sample data and points the app's base URLs at it.
 */
public abstract class ServerTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new ApiServer(new File("stubs/data"));
        String baseUrl = server.start();
        System.setProperty("app.api.baseUrl", baseUrl);
        System.setProperty("app.time.baseUrl", baseUrl);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds; fails after 10 s. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Opens the screen and has the user leave it (pause, stop) and come back (restart, resume)
     * before its requests have gone out; then lets them run. Screens read the rows once they
     * answer, as after an uninterrupted start.
     */
    protected static <T extends Activity> T leftWhileLoading(Class<T> screen, Intent intent) {
        return leftWhileLoading(screen, intent, opened -> { });
    }

    /**
     * As above, but first does open on the set-up screen (a tap that starts more requests, such
     * as choosing a tab) and lets the main looper run it.
     */
    protected static <T extends Activity> T leftWhileLoading(Class<T> screen, Intent intent, Consumer<T> open) {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        T activity;
        try {
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            open.accept(controller.get());
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            activity = controller.pause().stop().restart().resume().get();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        io.triggerActions();
        return activity;
    }
}
