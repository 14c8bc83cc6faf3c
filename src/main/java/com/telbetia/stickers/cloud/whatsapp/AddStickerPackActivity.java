/*
 * Gives every screen one way to ask WhatsApp to add a pack: an intent with the ENABLE_STICKER_PACK
 * action that carries the pack's identifier, its name and this build's provider authority, started
 * for a result under the ADD_PACK request code.
 */
package com.telbetia.stickers.cloud.whatsapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telbetia.stickers.america.R;
import com.telbetia.stickers.sudamericano.BuildConfig;

/**
 * The base of the app's screens: it asks WhatsApp to add a pack, which WhatsApp then reads
 * through StickerContentProvider.
 */
public abstract class AddStickerPackActivity extends AppCompatActivity {
    public static final String ACTION_ENABLE_STICKER_PACK = "com.whatsapp.intent.action.ENABLE_STICKER_PACK";
    public static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    /**
     * The authority tells the receiving app which content provider to query for the pack, so it
     * has to be the same BuildConfig value that StickerContentProvider registers its URIs under.
     */
    public static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    public static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";
    public static final int ADD_PACK = 200;

    protected void addStickerPackToWhatsApp(String identifier, String stickerPackName) {
        Intent intent = new Intent();
        intent.setAction(ACTION_ENABLE_STICKER_PACK);
        intent.putExtra(EXTRA_STICKER_PACK_ID, identifier);
        intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, BuildConfig.CONTENT_PROVIDER_AUTHORITY);
        intent.putExtra(EXTRA_STICKER_PACK_NAME, stickerPackName);
        try {
            // When no installed app handles the action, startActivityForResult throws
            // ActivityNotFoundException; the catch below turns that into a toast instead of a
            // crash.
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show();
        }
    }
}
