// Small working replacement for the file loader library com.krishna.fileloader (only the members
// the app calls). It downloads a URL through OkHttp, on a thread of its own, into a folder of the
// app's internal storage, and reuses the file already there unless told to load it again. The
// listener hears on the main thread: onLoad with the file, or onError.
package com.krishna.fileloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileLoader {
    /** The app's internal storage, Context.getDir(name, MODE_PRIVATE), the only kind here. */
    public static final int DIR_INTERNAL = 1;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private String url;
    private boolean forceLoadFromNetwork;
    private String directoryName;

    private FileLoader(Context context) {
        this.context = context;
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context.getApplicationContext());
    }

    public FileLoader load(String url, boolean forceLoadFromNetwork) {
        this.url = url;
        this.forceLoadFromNetwork = forceLoadFromNetwork;
        return this;
    }

    public FileLoader fromDirectory(String directoryName, int directoryType) {
        this.directoryName = directoryName;
        return this;
    }

    public void asFile(FileRequestListener<File> listener) {
        FileLoadRequest request = new FileLoadRequest();
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File folder = context.getDir(directoryName, Context.MODE_PRIVATE);
                // The name keeps the URL's file name, behind a hash of the whole URL so that two
                // URLs ending alike do not share one file.
                File file = new File(folder, Integer.toHexString(url.hashCode()) + "_"
                        + Uri.parse(url).getLastPathSegment());
                if (forceLoadFromNetwork || !file.exists()) {
                    download(file);
                }
                mainThread.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (Exception e) {
                mainThread.post(() -> listener.onError(request, e));
            }
        }).start();
    }

    /** Writes a part file first, so a broken download never stands as the file to reuse. */
    private void download(File file) throws IOException {
        File part = File.createTempFile(file.getName(), ".part", file.getParentFile());
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
        } finally {
            part.delete();
        }
    }
}
