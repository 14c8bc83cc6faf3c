/*
 * Sends each URI through one UriMatcher, built from BuildConfig's authority, to one of four cases,
 * and rereads the saved packs through StickerPacksManager on every call. Because of that, a pack
 * the app saves shows up on the next query without any restart. Metadata rows take the store links
 * from StickerPacksManager's shared container, or empty strings while that container is null.
 * openAssetFile opens a file only when the URI's pack identifier matches a saved pack. Insert,
 * delete and update always throw.
 */
package com.telbetia.stickers.cloud.whatsapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbetia.stickers.cloud.utils.StickerPacksManager;
import com.telbetia.stickers.constants.Constants;
import com.telbetia.stickers.sudamericano.BuildConfig;
import com.telbetia.stickers.sudamericano.identities.StickerPacksContainer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.List;

/**
 * Answers WhatsApp's queries on the packs saved on this device: the metadata of all packs or of
 * one pack, a pack's stickers, and each file (stickers_asset/identifier/file) from the stickers
 * folder. Read only.
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * Column names of the metadata cursor; getPackInfo adds each row's values in the same order as
     * these names appear in its column array.
     */
    public static final String STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier";
    public static final String STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name";
    public static final String STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher";
    public static final String STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon";
    public static final String ANDROID_APP_DOWNLOAD_LINK_IN_QUERY = "android_play_store_link";
    public static final String IOS_APP_DOWNLOAD_LINK_IN_QUERY = "ios_app_download_link";
    public static final String PUBLISHER_EMAIL = "sticker_pack_publisher_email";
    public static final String PUBLISHER_WEBSITE = "sticker_pack_publisher_website";
    public static final String PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy_website";
    public static final String LICENSE_AGREEMENT_WEBSITE = "sticker_pack_license_agreement_website";
    public static final String IMAGE_DATA_VERSION = "image_data_version";
    public static final String AVOID_CACHE = "whatsapp_will_not_cache_stickers";
    public static final String ANIMATED_STICKER_PACK = "animated_sticker_pack";
    /**
     * The two columns of the cursor that getStickersForAStickerPack returns.
     */
    public static final String STICKER_FILE_NAME_IN_QUERY = "sticker_file_name";
    public static final String STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji";

    /**
     * Path segments the matcher registers; METADATA and STICKERS also form the MIME subtypes in
     * getType.
     */
    public static final String METADATA = "metadata";
    public static final String STICKERS = "stickers";
    public static final String STICKERS_ASSET = "stickers_asset";

    /**
     * Distinct codes let query, getType and openAssetFile choose their case with a switch or a
     * single comparison.
     */
    private static final int METADATA_CODE = 1;
    private static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    private static final int STICKERS_CODE = 3;
    private static final int STICKERS_ASSET_CODE = 4;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String authority = BuildConfig.CONTENT_PROVIDER_AUTHORITY;
        MATCHER.addURI(authority, METADATA, METADATA_CODE);
        // "*" matches exactly one segment of any text. So metadata/pack1 gets code 2, plain
        // metadata gets code 1, and stickers_asset/pack1/1.webp gets code 4 only with both an
        // identifier and a file name.
        MATCHER.addURI(authority, METADATA + "/*", METADATA_CODE_FOR_SINGLE_PACK);
        MATCHER.addURI(authority, STICKERS + "/*", STICKERS_CODE);
        MATCHER.addURI(authority, STICKERS_ASSET + "/*/*", STICKERS_ASSET_CODE);
    }

    @Override
    public boolean onCreate() {
        // Needs no setup, because every query reads the packs file again.
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                return getPackInfo(getStickerPacks());
            case METADATA_CODE_FOR_SINGLE_PACK:
                // The last segment is the identifier. An unknown identifier gives a cursor with
                // the columns and no rows, not an exception.
                StickerPack pack = findPack(uri.getLastPathSegment());
                return getPackInfo(pack == null ? Collections.emptyList() : Collections.singletonList(pack));
            case STICKERS_CODE:
                // findPack may return null; getStickersForAStickerPack then returns an empty
                // cursor.
                return getStickersForAStickerPack(findPack(uri.getLastPathSegment()));
            default:
                // Every URI that is not registered ends here, and so does a stickers_asset URI,
                // because files are served by openAssetFile, not by query.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private List<StickerPack> getStickerPacks() {
        return StickerPacksManager.getStickerPacks(getContext());
    }

    @Nullable
    private StickerPack findPack(String identifier) {
        // A linear search over a fresh read of the file; the first pack with the identifier wins,
        // and saveStickerPack keeps identifiers unique.
        for (StickerPack pack : getStickerPacks()) {
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    private Cursor getPackInfo(List<StickerPack> stickerPacks) {
        MatrixCursor cursor = new MatrixCursor(new String[]{
                STICKER_PACK_IDENTIFIER_IN_QUERY, STICKER_PACK_NAME_IN_QUERY, STICKER_PACK_PUBLISHER_IN_QUERY,
                STICKER_PACK_ICON_IN_QUERY, ANDROID_APP_DOWNLOAD_LINK_IN_QUERY, IOS_APP_DOWNLOAD_LINK_IN_QUERY,
                PUBLISHER_EMAIL, PUBLISHER_WEBSITE, PRIVACY_POLICY_WEBSITE, LICENSE_AGREEMENT_WEBSITE,
                IMAGE_DATA_VERSION, AVOID_CACHE, ANIMATED_STICKER_PACK});
        // Every row gets the same two links. While the container is null, both columns hold empty
        // strings.
        StickerPacksContainer container = StickerPacksManager.stickerPacksContainer;
        String androidLink = container == null ? "" : container.androidPlayStoreLink;
        String iosLink = container == null ? "" : container.iosAppStoreLink;
        for (StickerPack pack : stickerPacks) {
            // Booleans go in as the integers 1 or 0, in the same column order as the array above.
            cursor.addRow(new Object[]{
                    pack.identifier, pack.name, pack.publisher, pack.trayImageFile, androidLink, iosLink,
                    pack.publisherEmail, pack.publisherWebsite, pack.privacyPolicyWebsite,
                    pack.licenseAgreementWebsite, pack.imageDataVersion, pack.avoidCache ? 1 : 0,
                    pack.animatedStickerPack ? 1 : 0});
        }
        return cursor;
    }

    private Cursor getStickersForAStickerPack(@Nullable StickerPack pack) {
        MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY});
        if (pack != null) {
            for (Sticker sticker : pack.getStickers()) {
                // Emojis are joined with commas, so a list of "a" and "b" becomes "a,b", and an
                // empty list becomes an empty string.
                cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
            }
        }
        return cursor;
    }

    @Nullable
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        // The match is checked first, and the short-circuit skips segments.get(1) otherwise. That
        // matters because only a code-4 URI is sure to have three segments. The pack check limits
        // files to folders of saved packs.
        if (MATCHER.match(uri) != STICKERS_ASSET_CODE || findPack(segments.get(1)) == null) {
            throw new FileNotFoundException("Not a file of a saved sticker pack: " + uri);
        }
        // The folder is the stickers directory path with the identifier appended directly, with no
        // separator added here. The file name is the third segment.
        File file = new File(Constants.STICKERS_DIRECTORY_PATH_FULL + segments.get(1), segments.get(2));
        // Opened read only. A missing file makes open throw FileNotFoundException, which passes on
        // to the caller.
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // A start of 0 with UNKNOWN_LENGTH exposes the whole file.
        return new AssetFileDescriptor(descriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(@NonNull Uri uri) {
        String authority = BuildConfig.CONTENT_PROVIDER_AUTHORITY;
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                // The dir type is for the list of all packs, and the item type on the next case is
                // for a single pack.
                return "vnd.android.cursor.dir/vnd." + authority + "." + METADATA;
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + authority + "." + METADATA;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + authority + "." + STICKERS;
            case STICKERS_ASSET_CODE:
                // Decided by the suffix alone and case-sensitively: "tray.png" is image/png, while
                // "tray.PNG" or "1.webp" is image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // The provider is read only, so every write method throws.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
