package com.telbetia.stickers.cloud.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telbetia.stickers.cloud.whatsapp.StickerPack;
import com.telbetia.stickers.sudamericano.identities.StickerPacksContainer;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The packs saved on this device (those added to WhatsApp), kept as JSON in the app's files
 * folder, and the shared container that the screens read.
 */
public class StickerPacksManager {
    private static final String PACKS_FILE = "sticker_packs.json";

    /**
     * Replaced as a whole by saveStickerPack, never edited in place. It is null until the first
     * save in this process, and readers must handle that.
     */
    public static StickerPacksContainer stickerPacksContainer;

    /** The saved packs; an empty list when none are saved or the file can't be read. */
    public static synchronized List<StickerPack> getStickerPacks(Context context) {
        // No file means nothing has been saved yet, which is not an error.
        File file = new File(context.getFilesDir(), PACKS_FILE);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (Reader reader = new FileReader(file)) {
            List<StickerPack> packs = new Gson().fromJson(reader, new TypeToken<List<StickerPack>>() {}.getType());
            // Gson gives null for an empty file, which is treated like no packs.
            return packs != null ? packs : new ArrayList<>();
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "Could not read the saved sticker packs");
            return new ArrayList<>();
        }
    }

    /** Saves the pack, replacing a saved one with the same identifier. */
    public static synchronized void saveStickerPack(Context context, StickerPack stickerPack) throws IOException {
        // The class lock is held from this read to the rewrite, so two saves can't interleave and
        // lose a pack.
        List<StickerPack> packs = getStickerPacks(context);
        // Walks backwards, so a removal doesn't shift the indices still to be checked. Every match
        // is removed, not just the first.
        for (int i = packs.size() - 1; i >= 0; i--) {
            if (packs.get(i).identifier.equals(stickerPack.identifier)) {
                packs.remove(i);
            }
        }
        // A re-saved pack moves to the end of the list.
        packs.add(stickerPack);
        // FileWriter truncates the file, and the whole list is written back each time.
        try (Writer writer = new FileWriter(new File(context.getFilesDir(), PACKS_FILE))) {
            new Gson().toJson(packs, writer);
        }
        // Keeps the container's store links and replaces only the packs. With no container yet,
        // both links are empty strings.
        stickerPacksContainer = stickerPacksContainer == null
                ? new StickerPacksContainer("", "", packs)
                : new StickerPacksContainer(stickerPacksContainer.androidPlayStoreLink, stickerPacksContainer.iosAppStoreLink, packs);
    }
}
