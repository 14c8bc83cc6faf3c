/*
 * Checks that each listed layout inflates through its generated binding class. Every class is
 * found by name and its static inflate(LayoutInflater) is called by reflection. The inflater comes
 * from an AppCompatActivity that has been set up. The two pack-list layouts are then inflated
 * again to read the span count of their grids.
 */
package com.telbetia.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telbetia.stickers.sudamericano.databinding.ActivitySearchBinding;
import com.telbetia.stickers.sudamericano.databinding.DummyFragmentBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Every layout inflates and binds every view its binding looks up, with the bound type. */
public class LayoutsTest extends ServerTestBase {
    /**
     * Names lack the "Binding" suffix, which is added when the class is looked up. A layout is
     * checked only once it is listed here.
     */
    private static final String[] BINDINGS = {"ActivityEntry", "ActivityRequestPermission", "ActivitySearch",
            "ActivityStickerPackInfo", "ActivityStickerPackList", "ActivityStickerPackTabbedList", "CustomDialogMeme",
            "CustomDialogPreview", "DummyFragment", "MemeItem", "MemeListFragment", "MemePackDetails", "MemeRow",
            "StickerImage", "StickerPackDetails", "StickerPackListItemImage", "StickerPacksListItem"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The inflater is taken from a started AppCompatActivity, so layouts that need its theme
        // can inflate.
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        for (String name : BINDINGS) {
            // A misspelt name fails here with ClassNotFoundException.
            Class<?> binding = Class.forName("com.telbetia.stickers.sudamericano.databinding." + name + "Binding");
            // inflate is static, so it is invoked on null; the binding name is the failure
            // message.
            assertNotNull(name, binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
        }
        // Both pack lists get their two-column grid from the layout alone.
        GridLayoutManager tabGrid = (GridLayoutManager) DummyFragmentBinding.inflate(inflater).dummyfragScrollableview.getLayoutManager();
        GridLayoutManager searchGrid = (GridLayoutManager) ActivitySearchBinding.inflate(inflater).rvPacks.getLayoutManager();
        // Neither list gets a layout manager in code here, so a span count of 2 must come from the
        // XML.
        assertEquals(2, tabGrid.getSpanCount());
        assertEquals(2, searchGrid.getSpanCount());
    }
}
