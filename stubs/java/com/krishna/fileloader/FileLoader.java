// Stand-in for the FileLoader library: downloads URLs one after another into a folder, off the main thread.
package com.krishna.fileloader;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.MultiFileDownloadListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileLoader {
    /** A folder under the external storage root; any other type uses the app's files dir. */
    public static final int DIR_EXTERNAL_PUBLIC = 3;
    private static final int TIMEOUT_MS = 15000;

    public static Builder multiFileDownload(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private File folder;
        private MultiFileDownloadListener listener;

        private Builder(Context context) {
            this.context = context;
            this.folder = context.getFilesDir();
        }

        public Builder fromDirectory(String dir, int dirType) {
            File root = dirType == DIR_EXTERNAL_PUBLIC ? Environment.getExternalStorageDirectory() : context.getFilesDir();
            folder = new File(root, dir);
            return this;
        }

        public Builder progressListener(MultiFileDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public void loadMultiple(String... urls) {
            Thread thread = new Thread(() -> downloadAll(urls), "FileLoader");
            thread.setDaemon(true);
            thread.start();
        }

        private void downloadAll(String[] urls) {
            int done = 0;
            try {
                for (String url : urls) {
                    File file = download(url);
                    int progress = ++done;
                    post(() -> listener.onProgress(file, progress, urls.length));
                }
            } catch (Exception e) {
                int progress = done;
                post(() -> listener.onError(e, progress));
            }
        }

        private File download(String url) throws IOException {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create folder " + folder);
            }
            String path = new URL(url).getPath();
            File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try {
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } finally {
                connection.disconnect();
            }
            return file;
        }

        private void post(Runnable runnable) {
            if (listener != null) {
                mainHandler.post(runnable);
            }
        }
    }
}
