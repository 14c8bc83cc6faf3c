/*
 * Drives StickerPackDetailsActivity and the app's content provider with one fixed pack. The tests
 * open the details screen from an intent carrying the pack, serve some of its files through
 * ServerTestBase, press the add button, and then check the intent sent to WhatsApp, the downloaded
 * files, the saved pack list, toasts and Crashlytics log lines. The last test saves the pack
 * directly and queries the provider as WhatsApp would.
 */
package com.telbetia.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.telbetia.stickers.america.R;
import com.telbetia.stickers.cloud.utils.StickerPacksManager;
import com.telbetia.stickers.cloud.whatsapp.Sticker;
import com.telbetia.stickers.cloud.whatsapp.StickerPack;
import com.telbetia.stickers.cloud.whatsapp.StickerPackDetailsActivity;
import com.telbetia.stickers.constants.Constants;
import com.telbetia.stickers.sudamericano.BuildConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailsTest extends ServerTestBase {
    /**
     * Base URI of the provider under test; paths such as metadata/hinchada are appended to it.
     */
    private static final Uri PROVIDER = Uri.parse("content://" + BuildConfig.CONTENT_PROVIDER_AUTHORITY);

    /** A pack as the lists build it, with stickers 1.webp to 3.webp. */
    private static StickerPack pack() {
        // Pack id is "hinchada", which names both the served folder and the saved folder.
        StickerPack pack = new StickerPack("hinchada", "Hinchada Roja", "Sample Sticker Studio", "tray.png",
                "stickers@studio.example", "", "", "", "1", false, false);
        List<Sticker> stickers = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            stickers.add(new Sticker(i + ".webp", new ArrayList<>(), false));
        }
        pack.setStickers(stickers);
        return pack;
    }

    private StickerPackDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerPackDetailsActivity.class)
                .putExtra("show_up_button", true).putExtra("sticker_pack", pack());
        return Robolectric.buildActivity(StickerPackDetailsActivity.class, intent).setup().get();
    }

    private void serveFiles(String... names) throws Exception {
        for (String name : names) {
            // Each body is "image NAME", so a downloaded file's contents show which served file it
            // came from.
            serve("hinchada/" + name, "image " + name);
        }
    }

    @Test
    public void detailsShowTheNameCountAndStickersOfThePack() {
        StickerPackDetailsActivity activity = open();
        assertEquals("Hinchada Roja", ((TextView) activity.findViewById(R.id.pack_name)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.pack_stickers_number)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.sticker_list);
        // The grid fills after layout, so the test waits for all three sticker views.
        waitFor(() -> grid.getChildCount() == 3);
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void addingDownloadsTheFilesSavesThePackAndAsksWhatsAppToEnableIt() throws Exception {
        serveFiles("tray.png", "1.webp", "2.webp", "3.webp");
        StickerPackDetailsActivity activity = open();
        activity.findViewById(R.id.add_to_whatsapp_button).performClick();
        // The enable intent starts only after the downloads end, so the test waits until an
        // activity start is queued.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("hinchada", intent.getStringExtra("sticker_pack_id"));
        assertEquals(BuildConfig.CONTENT_PROVIDER_AUTHORITY, intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Hinchada Roja", intent.getStringExtra("sticker_pack_name"));
        for (String name : Arrays.asList("tray.png", "1.webp", "2.webp", "3.webp")) {
            File file = new File(Constants.STICKERS_DIRECTORY_PATH_FULL + "hinchada", name);
            // Each saved file equals what was served, so downloads are written under the pack's
            // folder unchanged.
            assertEquals("image " + name, new String(Files.readAllBytes(file.toPath())));
        }
        List<StickerPack> saved = StickerPacksManager.getStickerPacks(activity);
        assertEquals("hinchada", saved.get(0).identifier);
        assertEquals(3, saved.get(0).getStickers().size());
    }

    @Test
    public void aFailedDownloadShowsItsToastReachesCrashlyticsAndStartsNoIntent() throws Exception {
        // 2.webp is left out so one of the four downloads fails.
        serveFiles("tray.png", "1.webp", "3.webp");
        StickerPackDetailsActivity activity = open();
        activity.findViewById(R.id.add_to_whatsapp_button).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(activity.getString(R.string.download_error), ShadowToast.getTextOfLatestToast());
        // After the failure no intent goes out, nothing is saved, and one Crashlytics line is
        // logged.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(StickerPacksManager.getStickerPacks(activity).isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseCrashlytics").size());
    }

    @Test
    public void withoutWhatsAppAToastSaysSo() throws Exception {
        serveFiles("tray.png", "1.webp", "2.webp", "3.webp");
        // With activity checks on, Robolectric throws when an intent resolves to no installed
        // activity, as on a device without WhatsApp.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        StickerPackDetailsActivity activity = open();
        activity.findViewById(R.id.add_to_whatsapp_button).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(activity.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void providerAnswersWhatsAppWithTheSavedPacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StickerPacksManager.saveStickerPack(app, pack());
        File folder = new File(Constants.STICKERS_DIRECTORY_PATH_FULL + "hinchada");
        folder.mkdirs();
        // Only 2.webp is written, with three known bytes, so the read below can be compared
        // exactly.
        Files.write(new File(folder, "2.webp").toPath(), new byte[]{1, 2, 3});
        ContentResolver resolver = app.getContentResolver();

        try (Cursor all = resolver.query(Uri.withAppendedPath(PROVIDER, "metadata"), null, null, null, null);
             Cursor one = resolver.query(Uri.withAppendedPath(PROVIDER, "metadata/hinchada"), null, null, null, null);
             Cursor stickers = resolver.query(Uri.withAppendedPath(PROVIDER, "stickers/hinchada"), null, null, null, null)) {
            assertEquals(1, all.getCount());
            assertTrue(one.moveToFirst());
            assertEquals("Hinchada Roja", one.getString(one.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("tray.png", one.getString(one.getColumnIndexOrThrow("sticker_pack_icon")));
            assertEquals(0, one.getInt(one.getColumnIndexOrThrow("animated_sticker_pack")));
            List<String> files = new ArrayList<>();
            while (stickers.moveToNext()) {
                files.add(stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            }
            // All three names are listed though only 2.webp exists on disk, so the list comes from
            // the saved pack, not the folder.
            assertEquals(Arrays.asList("1.webp", "2.webp", "3.webp"), files);
        }
        try (AssetFileDescriptor file = resolver.openAssetFileDescriptor(Uri.withAppendedPath(PROVIDER, "stickers_asset/hinchada/2.webp"), "r");
             InputStream in = file.createInputStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        try {
            // "otro" is not a saved pack, so opening its file must throw FileNotFoundException.
            resolver.openAssetFileDescriptor(Uri.withAppendedPath(PROVIDER, "stickers_asset/otro/2.webp"), "r");
            fail("a file of a pack that is not saved was opened");
        } catch (FileNotFoundException expected) {
        }
    }
}
