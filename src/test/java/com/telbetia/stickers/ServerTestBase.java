package com.telbetia.stickers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.telbetia.stickers.cloud.api.ApiRest;
import com.telbetia.stickers.constants.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import timber.log.Timber;

/** Runs each test against its own content server on 127.0.0.1, serving the files it writes. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected File data;
    protected ContentServer server;

    @Before
    public void startServer() throws IOException {
        // A fresh folder per test. TemporaryFolder deletes it afterwards.
        data = folder.newFolder("data");
        server = ContentServer.start(data);
        // Points ApiRest at this test's server. The property is cleared after the test so it does
        // not leak into the next one.
        System.setProperty(ApiRest.BASE_URL_PROPERTY, server.baseUrl());
        // Constants keeps the storage root of the test that loaded it; a device has one root.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.STICKERS_DIRECTORY_PATH_FULL).getParentFile().toPath());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ApiRest.BASE_URL_PROPERTY);
        // Timber and Fresco keep static state across tests in one JVM. Clearing it lets the next
        // test's app set them up anew.
        Timber.uprootAll();
        Fresco.shutDown();
    }

    protected void serve(String path, String content) throws IOException {
        File file = new File(data, path);
        // Creates parent folders for nested paths such as memes/2.jpg.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** A category file; each pack is given as "identifier:name:count". */
    protected static String packs(String... packs) {
        // Nothing is escaped, so names must hold no quote or colon. Example: packs("goles:Goles
        // Animados:2") gives {"sticker_packs":[{"identifier":"goles","name":"Goles
        // Animados","animated_sticker_pack":false,"stickers":"2"}]}, and packs() gives
        // {"sticker_packs":[]}.
        StringBuilder json = new StringBuilder("{\"sticker_packs\":[");
        for (int i = 0; i < packs.length; i++) {
            String[] pack = packs[i].split(":");
            json.append(i == 0 ? "" : ",").append("{\"identifier\":\"").append(pack[0]).append("\",\"name\":\"")
                    .append(pack[1]).append("\",\"animated_sticker_pack\":false,\"stickers\":\"").append(pack[2]).append("\"}");
        }
        return json.append("]}").toString();
    }

    /** Whether the list holds that many items and has laid them all out. */
    protected static boolean shows(RecyclerView list, int items) {
        // The child count matches only when every item fits on screen, so this suits short lists
        // only.
        return list.getAdapter().getItemCount() == items && !list.hasPendingAdapterUpdates() && list.getChildCount() == items;
    }

    /** Lets the main looper run until the condition holds, as answers and downloads arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds. Each round advances the main looper 10 ms to run posted work,
        // and sleeps so the server and download threads get real time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
