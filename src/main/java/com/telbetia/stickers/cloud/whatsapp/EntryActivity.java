/*
 * Shows the loading animation, then on a later turn of the main thread starts
 * StickerPackTabbedListActivity and finishes itself, so Back from the list does not come back
 * here.
 */
package com.telbetia.stickers.cloud.whatsapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telbetia.stickers.sudamericano.databinding.ActivityEntryBinding;
import com.telbetia.stickers.whatsapp.StickerPackTabbedListActivity;

/**
 * Shows the loading view, then opens the home screen and leaves the back stack.
 */
public class EntryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEntryBinding binding = ActivityEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.animationLoading.setVisibility(View.VISIBLE);
        // Posted rather than run in place, so the switch happens only after onCreate has returned
        // and the loading layout has been set.
        new Handler(Looper.getMainLooper()).post(() -> {
            startActivity(new Intent(this, StickerPackTabbedListActivity.class));
            finish();
        });
    }
}
