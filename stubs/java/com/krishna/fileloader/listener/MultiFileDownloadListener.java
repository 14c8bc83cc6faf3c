// Stand-in for FileLoader's multi-file listener: told on the main thread after each file or on failure.
package com.krishna.fileloader.listener;

import java.io.File;

public abstract class MultiFileDownloadListener {
    public abstract void onProgress(File downloadedFile, int progress, int totalFiles);

    public void onError(Exception e, int progress) {
    }
}
