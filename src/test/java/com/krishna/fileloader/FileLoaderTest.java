package com.krishna.fileloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** The file loader replacement FourthPage fetches its PDFs with, against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class FileLoaderTest {
    private HttpServer server;
    private String base;
    private final AtomicInteger downloads = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/pdf/notice.pdf");
            // Each download of the file answers a new version, so a reused file shows.
            byte[] body = (found ? "version " + downloads.incrementAndGet() : "not found")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadsOnceReusesTheFileUnlessForcedAndReportsFailures() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File folder = context.getDir("My_PDFs", Context.MODE_PRIVATE);
        String url = base + "/pdf/notice.pdf";

        File first = (File) load(url, false);
        assertEquals(folder, first.getParentFile());
        assertEquals("version 1", read(first));

        File again = (File) load(url, false);
        assertEquals(first, again);
        assertEquals("version 1", read(again));
        assertEquals(1, downloads.get());

        assertEquals("version 2", read((File) load(url, true)));

        Object failure = load(base + "/pdf/missing.pdf", false);
        assertTrue(failure.toString(), failure instanceof Throwable);
        assertEquals(Arrays.asList(first.getName()), Arrays.asList(folder.list()));
    }

    /** Runs one load to its end: the File handed to onLoad, or the Throwable handed to onError. */
    private Object load(String url, boolean force) throws InterruptedException {
        Object[] result = new Object[1];
        FileLoader.with(RuntimeEnvironment.getApplication())
                .load(url, force)
                .fromDirectory("My_PDFs", FileLoader.DIR_INTERNAL)
                .asFile(new FileRequestListener<File>() {
                    @Override
                    public void onLoad(FileLoadRequest request, FileResponse<File> response) {
                        result[0] = response.getBody();
                    }

                    @Override
                    public void onError(FileLoadRequest request, Throwable t) {
                        result[0] = t;
                    }
                });
        // The answer is posted to the main thread, so it arrives only as the main looper runs.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer from the file loader", result[0]);
        return result[0];
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
