/*
 * Follows the app from launch to the home screen. RequestPermissionActivity must create the
 * stickers folder, start EntryActivity and finish. The intent it started is then used to build
 * EntryActivity, which shows its loading animation and finishes once it has started
 * StickerPackTabbedListActivity.
 */
package com.telbetia.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telbetia.stickers.cloud.activities.RequestPermissionActivity;
import com.telbetia.stickers.cloud.whatsapp.EntryActivity;
import com.telbetia.stickers.constants.Constants;
import com.telbetia.stickers.whatsapp.StickerPackTabbedListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class StartTest extends ServerTestBase {
    @Test
    public void launcherCreatesTheStickersFolderAndReachesTheHomeScreen() {
        Activity launcher = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();
        // ServerTestBase points external storage at this path's parent, so the folder is created
        // under the test's storage root.
        assertTrue(new File(Constants.STICKERS_DIRECTORY_PATH_FULL).isDirectory());
        // The intent the launcher started is reused below, so EntryActivity gets whatever extras
        // the launcher gave it.
        Intent entryIntent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), entryIntent.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, entryIntent).setup().get();
        // Right after setup, the loading animation is visible, before EntryActivity finishes.
        assertEquals(View.VISIBLE, entry.findViewById(com.telbetia.stickers.america.R.id.animation_loading).getVisibility());
        // EntryActivity finishes only after work the main looper must run, so the test waits for
        // it.
        waitFor(entry::isFinishing);
        assertEquals(StickerPackTabbedListActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }
}
