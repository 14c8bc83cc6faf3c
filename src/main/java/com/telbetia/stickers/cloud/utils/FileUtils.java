package com.telbetia.stickers.cloud.utils;

import android.content.Context;

import com.telbetia.stickers.constants.Constants;

import java.io.File;

import timber.log.Timber;

public class FileUtils {
    /** Creates the stickers folder, where each added pack's files are kept under its identifier. */
    public static void initializeDirectories(Context context) {
        File stickersDirectory = new File(Constants.STICKERS_DIRECTORY_PATH_FULL);
        // An existing folder is left alone. A failed mkdirs is only logged, never thrown.
        if (!stickersDirectory.isDirectory() && !stickersDirectory.mkdirs()) {
            Timber.w("Could not create %s", stickersDirectory);
        }
    }
}
