/*
 * Covers search from two ends: the home screen's search icon starts SearchActivity, and
 * SearchActivity lists every pack in all.json. Typing a query narrows that list by pack name, and
 * a tap opens the matching pack. Each step waits with shows until the list holds the expected
 * number of rows and has laid them out.
 */
package com.telbetia.stickers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbetia.stickers.america.R;
import com.telbetia.stickers.cloud.activities.SearchActivity;
import com.telbetia.stickers.cloud.whatsapp.StickerPack;
import com.telbetia.stickers.cloud.whatsapp.StickerPackDetailsActivity;
import com.telbetia.stickers.whatsapp.StickerPackTabbedListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends ServerTestBase {
    @Test
    public void searchIconOpensSearch() throws Exception {
        // An empty nuevos.json gives the home screen's first tab a file to load.
        serve("nuevos.json", packs());
        StickerPackTabbedListActivity home = Robolectric.buildActivity(StickerPackTabbedListActivity.class).setup().get();
        home.findViewById(R.id.ic_search).performClick();
        // The start is read without waiting, so the click must start SearchActivity right away.
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typingNarrowsTheListByNameInAnyCaseAndATapOpensThatPack() throws Exception {
        // Three packs in all.json, which the search screen lists before any query is typed.
        serve("all.json", packs("clasicos:Clásicos del Sur:3", "roja:Hinchada Roja:4", "azul:Selección Azul:2"));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_packs);
        SearchView search = activity.findViewById(R.id.search_view);
        waitFor(() -> shows(list, 3));

        // The upper-case "ROJ" still matches only "Hinchada Roja", so case is ignored.
        search.setQuery("ROJ", false);
        waitFor(() -> shows(list, 1));
        // Clearing the query brings back all three packs.
        search.setQuery("", false);
        waitFor(() -> shows(list, 3));

        // The lower-case "selección", accent included, matches only "Selección Azul".
        search.setQuery("selección", false);
        waitFor(() -> shows(list, 1));
        // After filtering, position 0 is the azul pack.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("azul", ((StickerPack) intent.getParcelableExtra("sticker_pack")).identifier);
    }
}
