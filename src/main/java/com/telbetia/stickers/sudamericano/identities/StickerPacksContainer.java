package com.telbetia.stickers.sudamericano.identities;

import com.telbetia.stickers.cloud.whatsapp.StickerPack;

import java.util.List;

/**
 * The app's set of sticker packs, with the store links that WhatsApp reads for each of them.
 */
public class StickerPacksContainer {
    public final String androidPlayStoreLink;
    public final String iosAppStoreLink;
    private final List<StickerPack> stickerPacks;

    public StickerPacksContainer(String androidPlayStoreLink, String iosAppStoreLink, List<StickerPack> stickerPacks) {
        this.androidPlayStoreLink = androidPlayStoreLink;
        this.iosAppStoreLink = iosAppStoreLink;
        // The list is kept as given, not copied, so getStickerPacks returns this same list and
        // later changes to it show through.
        this.stickerPacks = stickerPacks;
    }

    public List<StickerPack> getStickerPacks() {
        return stickerPacks;
    }
}
