/*
 * Each enqueued request runs as a task on a thread pool ordered by priority, writing through a
 * .part file and reporting on the main thread. Unlike the real Fetch, there is no download
 * database, pause, resume or progress listener, and a request's network type is never read.
 */
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Fetch download library (com.tonyodev.fetch2, not served): a small downloader
 * that fetches each enqueued request over HTTP into its file (through a ".part" file, so a file
 * that exists is whole), highest priority first. The app's callbacks run on the main thread:
 * func with the request once its file is written, func2 with the error when it fails.
 */
public interface Fetch {

    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    final class Impl implements Fetch {
        private static Impl instance;
        private final ThreadPoolExecutor executor;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        private Impl(FetchConfiguration configuration) {
            executor = new ThreadPoolExecutor(configuration.concurrentLimit, configuration.concurrentLimit,
                    30, TimeUnit.SECONDS, new PriorityBlockingQueue<>());
            executor.allowCoreThreadTimeOut(true);
        }

        /** The one downloader of the app, made with the first configuration given. */
        public static synchronized Fetch getInstance(FetchConfiguration configuration) {
            if (instance == null) instance = new Impl(configuration);
            return instance;
        }

        @Override
        public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
            executor.execute(new Download(request, func, func2));
            return this;
        }

        private final class Download implements Runnable, Comparable<Download> {
            final Request request;
            final Func<Request> onWritten;
            final Func<Error> onFailed;

            Download(Request request, Func<Request> onWritten, Func<Error> onFailed) {
                this.request = request;
                this.onWritten = onWritten;
                this.onFailed = onFailed;
            }

            @Override
            public int compareTo(Download other) {
                return other.request.getPriority().compareTo(request.getPriority());
            }

            @Override
            public void run() {
                Error error = download();
                mainHandler.post(() -> {
                    if (error == null) {
                        if (onWritten != null) onWritten.call(request);
                    } else if (onFailed != null) {
                        onFailed.call(error);
                    }
                });
            }

            private Error download() {
                File file = new File(request.getFile());
                File part = new File(file.getPath() + ".part");
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setReadTimeout(20000);
                    if (connection.getResponseCode() / 100 != 2) return Error.REQUEST_NOT_SUCCESSFUL;
                    File folder = file.getParentFile();
                    if (folder != null && !folder.isDirectory() && !folder.mkdirs()) return Error.FILE_NOT_CREATED;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                    return part.renameTo(file) ? null : Error.FILE_NOT_CREATED;
                } catch (IOException e) {
                    part.delete();
                    return Error.CONNECTION_FAILED;
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        }
    }
}
