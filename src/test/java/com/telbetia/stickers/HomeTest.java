/*
 * Drives the tabbed home screen against the per-test content server. Each test writes category
 * files with serve and packs, builds the activity through firstTab, and then acts on the first
 * tab's RecyclerView. Lists and started activities may appear only after answers arrive, so every
 * check that depends on them goes through waitFor, which idles the main looper until the condition
 * holds. The controller kept in a field lets a test destroy or recreate that same activity, and
 * pullDown starts a reload the way a pull gesture does.
 */
package com.telbetia.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.telbetia.stickers.america.R;
import com.telbetia.stickers.cloud.whatsapp.Sticker;
import com.telbetia.stickers.cloud.whatsapp.StickerPack;
import com.telbetia.stickers.cloud.whatsapp.StickerPackDetailsActivity;
import com.telbetia.stickers.constants.PackTypeEnum;
import com.telbetia.stickers.whatsapp.StickerPackTabbedListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home screen's tabs: the first, "Nuevos", which loads nuevos.json, and what outlives or recreates them. */
public class HomeTest extends ServerTestBase {
    /**
     * Kept so a test can later pause, stop, destroy or recreate the very activity that firstTab
     * built.
     */
    private ActivityController<StickerPackTabbedListActivity> screen;
    private StickerPackTabbedListActivity activity;

    /**
     * Callers must serve nuevos.json first, because the tab starts loading during setup; the
     * result is the view of the fragment that the pager adapter gives for position 0.
     */
    private View firstTab() throws Exception {
        serve("clausura2025.json", packs()); // the neighbouring tab, loaded too
        screen = Robolectric.buildActivity(StickerPackTabbedListActivity.class).setup();
        activity = screen.get();
        ViewPager pager = activity.findViewById(R.id.htab_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
    }

    private static RecyclerView list(View tab) {
        return tab.findViewById(R.id.dummyfrag_scrollableview);
    }

    @Test
    public void tabListsThePacksOfItsFileAndATapOpensThatPack() throws Exception {
        // Two packs: clasicos with a count of 3 and goles with a count of 2. packs writes each
        // count as the pack's "stickers" value.
        serve("nuevos.json", packs("clasicos:Clásicos del Sur:3", "goles:Goles Animados:2"));
        RecyclerView list = list(firstTab());
        // shows also requires both rows to be laid out, so findViewHolderForAdapterPosition(0)
        // below does not return null.
        waitFor(() -> shows(list, 2));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Peeking leaves the intent queued, so getNextStartedActivity below still finds it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("show_up_button", false));
        StickerPack pack = intent.getParcelableExtra("sticker_pack");
        assertEquals("clasicos", pack.identifier);
        assertEquals("Clásicos del Sur", pack.name);
        List<String> files = new ArrayList<>();
        for (Sticker sticker : pack.getStickers()) {
            files.add(sticker.imageFileName);
        }
        // The count of 3 in the file becomes the sticker files 1.webp, 2.webp and 3.webp, in that
        // order.
        assertEquals(Arrays.asList("1.webp", "2.webp", "3.webp"), files);
        // The FirebaseAnalytics stub logs "logEvent <name> <params>" with its parameters in a
        // TreeMap, so keys are sorted and content_type comes before item_id. get(0) requires this
        // event to be the first one logged in the test.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("view_item {content_type=pack, item_id=clasicos"));
    }

    @Test
    public void emptyFileShowsComingSoon() throws Exception {
        serve("nuevos.json", packs());
        View comingSoon = firstTab().findViewById(R.id.commingSoonTv);
        // The id keeps the spelling commingSoonTv from the layout.
        waitFor(() -> comingSoon.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pullingDownReloadsAndAFailedAnswerShowsTheToastAndKeepsTheList() throws Exception {
        serve("nuevos.json", packs("clasicos:Clásicos del Sur:3"));
        View tab = firstTab();
        RecyclerView list = list(tab);
        // Only the count matters here, so the looser check on the item count is enough.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // The file is rewritten before the pull, so the reload sees the second pack.
        serve("nuevos.json", packs("clasicos:Clásicos del Sur:3", "goles:Goles Animados:2"));
        pullDown(tab);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // The file that the reload would fetch is removed, so this reload fails.
        assertTrue(new File(data, "nuevos.json").delete());
        pullDown(tab);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(activity.getString(R.string.error_getting_data), ShadowToast.getTextOfLatestToast());
        // The failed reload keeps the two packs from the last good answer.
        assertEquals(2, list.getAdapter().getItemCount());
        // pullDown turned the spinner on, so this checks that the failure path turns it off again.
        assertFalse(((SwipeRefreshLayout) tab.findViewById(R.id.swipeContainer)).isRefreshing());
    }

    @Test
    public void answersThatArriveAfterTheScreenClosedChangeNothing() throws Exception {
        serve("nuevos.json", packs("clasicos:Clásicos del Sur:3"));
        View tab = firstTab();
        RecyclerView list = list(tab);
        // Waiting for the row to be laid out makes the view holder at position 0 available for the
        // click.
        waitFor(() -> shows(list, 1));

        // A tap loads an interstitial and a pull reloads the list; the user leaves before either answers.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Without the file, the pull's reload would end in the error toast if its answer were
        // still handled.
        assertTrue(new File(data, "nuevos.json").delete());
        pullDown(tab);
        // The activity is destroyed before waitFor lets the main looper deliver either answer.
        screen.pause().stop().destroy();
        View loading = tab.findViewById(R.id.animation_loading);
        // The loading view reaching GONE is the signal that the pending work has run, so the
        // checks below are not made too early.
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(0, ShadowToast.shownToastCount());
        // Despite the tap, no pack screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void recreatedTabsKeepTheirPackTypeAndColour() throws Exception {
        serve("nuevos.json", packs("clasicos:Clásicos del Sur:3"));
        // This builds the first activity with its first tab loaded; the returned view is not
        // needed.
        firstTab();
        // clausura2025.json gets a pack only after the first setup, so the recreated tab shows it
        // only if it loads again.
        serve("clausura2025.json", packs("goles:Goles Animados:2"));
        // recreate builds a new activity instance. The activity field still names the old one and
        // is used below only to read a colour.
        ViewPager pager = screen.recreate().get().findViewById(R.id.htab_viewpager);

        View tab = pager.findViewWithTag(PackTypeEnum.CLAUSURA_2025);
        assertNotNull(tab);
        // The recreated tab's background must still be the white_70 ColorDrawable.
        assertEquals(activity.getColor(R.color.white_70), ((ColorDrawable) tab.getBackground()).getColor());
        RecyclerView list = list(tab);
        waitFor(() -> shows(list, 1));
        // getChildAt(0) is valid because shows waited for the row to be laid out.
        TextView name = list.getChildAt(0).findViewById(R.id.item_pack_name);
        assertEquals("Goles Animados", name.getText().toString());
    }

    /** What the user's pull does: the layout shows its spinner and calls its refresh listener. */
    private static void pullDown(View tab) throws Exception {
        SwipeRefreshLayout swipe = tab.findViewById(R.id.swipeContainer);
        // The listener has no getter, so it is read from the private mListener field. If the
        // library renames that field, this fails with NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, as a real pull does, so the tests can check that the app
        // turns it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
