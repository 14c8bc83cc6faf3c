/*
 * Tests the meme pack details screen, opened by open() with the identifier "memes" and a quantity
 * of "3". Image URLs are checked by reading the Fresco view's controller as text. item scrolls
 * before it fetches a row, because RecyclerView binds only rows it has laid out. The tests cover
 * the image each row and the dialog ask for, and a share that downloads the served file and hands
 * it out through a content URI.
 */
package com.telbetia.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telbetia.stickers.america.R;
import com.telbetia.stickers.cloud.memes.detail.MemePackDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

public class MemesTest extends ServerTestBase {
    /**
     * Both fields are set by open(), so every test calls it before item.
     */
    private MemePackDetailsActivity activity;
    private RecyclerView list;

    private void open() {
        // The quantity is passed as the string "3", and the wait below expects exactly that many
        // rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemePackDetailsActivity.class)
                .putExtra(MemePackDetailsActivity.EXTRA_MEME_PACK_IDENTIFIER, "memes")
                .putExtra(MemePackDetailsActivity.EXTRA_MEME_PACK_QUANTITY, "3");
        // setup runs the activity through create, start and resume, so the list exists when it is
        // looked up.
        activity = Robolectric.buildActivity(MemePackDetailsActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.meme_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    private View item(int position) {
        list.scrollToPosition(position);
        // Scrolling may only request a layout, so the looper is idled until the row's view holder
        // exists.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The image request that a Fresco view was given names its URI. */
    private static String requestOf(View view) {
        // String.valueOf yields "null" when no controller was set, so the contains checks fail
        // instead of throwing.
        return String.valueOf(((SimpleDraweeView) view).getController());
    }

    @Test
    public void quantityListsThatManyMemesAndATapShowsThatMemeInTheDialog() {
        open();
        for (int i = 0; i < 3; i++) {
            View image = item(i).findViewById(R.id.sticker_preview);
            // Position i asks for file i+1, so position 0 loads memes/1.jpg. The request text is
            // the failure message.
            assertTrue(requestOf(image), requestOf(image).contains(server.baseUrl() + "memes/" + (i + 1) + ".jpg"));
        }
        // A tap on position 1 must show memes/2.jpg in the dialog.
        item(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(requestOf(dialog.findViewById(R.id.imageView)).contains(server.baseUrl() + "memes/2.jpg"));
        assertEquals(activity.getString(R.string.share), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void shareDownloadsTheMemeAndOpensTheChooserWithItsContentUri() throws Exception {
        // These bytes are what the share must download and then give back through the content URI.
        serve("memes/2.jpg", "meme two");
        open();
        item(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download takes time, so the looper is idled until the chooser is started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.telbetia.stickers.america.provider", uri.getAuthority());
        // Reading the URI back through the content resolver shows that the provider serves the
        // downloaded bytes.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals("meme two", new String(in.readAllBytes()));
        }
    }
}
