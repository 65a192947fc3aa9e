// A small stand-in for the PRDownloader library (com.downloader), which is not served; written from the app's calls.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fetches url into dirPath/fileName on a background thread with HttpURLConnection; progress,
 * completion and errors are delivered on the main looper.
 */
public class DownloadRequest {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final DownloadRequestBuilder builder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnProgressListener onProgressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    /**
     * Returns the download id at once; the listener hears the outcome later.
     */
    public int start(final OnDownloadListener listener) {
        // A counter gives a new id on every start. PRDownloader derives the id from url, dirPath
        // and fileName, so the same download keeps one id.
        final int downloadId = NEXT_ID.getAndIncrement();
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(builder.url).openConnection();
                if (connection.getResponseCode() >= 400) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLengthLong();
                File file = new File(builder.dirPath, builder.fileName);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16 * 1024];
                    long current = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        current += read;
                        final Progress progress = new Progress(current, total);
                        if (onProgressListener != null) {
                            mainHandler.post(() -> onProgressListener.onProgress(progress));
                        }
                    }
                }
                mainHandler.post(listener::onDownloadComplete);
            } catch (Exception e) {
                // The listener gets a bare Error with no cause or message. PRDownloader's Error
                // tells server errors from connection errors.
                mainHandler.post(() -> listener.onError(new Error()));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
        return downloadId;
    }
}
