package com.telbetia.stickers.cloud.utils;

import android.net.Uri;

import com.telbetia.stickers.cloud.api.ApiRest;
import com.telbetia.stickers.constants.Constants;

/**
 * The URIs of the content server's files: each pack (or meme pack) is a folder named by its
 * identifier under the server's base URL.
 */
public class ImageUtils {
    /** A sticker pack's file, e.g. its tray image or one of its stickers. */
    public static Uri getStickerImageUri(String identifier, String fileName) {
        // Plain concatenation, so the base URL must end with "/". For example, base + "p1" + "/" +
        // "tray.png" gives base/p1/tray.png.
        return Uri.parse(ApiRest.getBaseUrl() + identifier + "/" + fileName);
    }

    /**
     * Takes the name without its extension, because MEME_EXTENSION is appended here.
     */
    public static Uri getMemeImageUri(String identifier, String name) {
        return getStickerImageUri(identifier, name + Constants.MEME_EXTENSION);
    }
}
