/*
 * Shared app constants; the sticker folder names come from the build flavor, so flavor america
 * gives folder americaStickers and relative path /americaStickers/.
 */
package com.telbetia.stickers.constants;

import android.os.Environment;

import com.telbetia.stickers.sudamericano.BuildConfig;

public class Constants {
    public static final String PUBLISHER_EMAIL = "contact@publisher.example";
    public static final String PUBLISHER_NAME = "Sample Studio";
    public static final String STICKERS_DIRECTORY_PATH =  "/" + BuildConfig.FLAVOR + "Stickers/";
    public static final String STICKERS_FOLDER = BuildConfig.FLAVOR + "Stickers";
    /**
     * Computed once, at class initialization, by appending that relative path to the external
     * storage root.
     */
    public static final String STICKERS_DIRECTORY_PATH_FULL = Environment.getExternalStorageDirectory() + STICKERS_DIRECTORY_PATH;
    public static final int STICKER_PACK_IDENTIFIER_LENGTH = 20;

    public static final String MEME_EXTENSION = ".jpg";
}
