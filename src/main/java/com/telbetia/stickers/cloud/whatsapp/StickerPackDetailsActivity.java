/*
 * Reads the pack from the intent and fills the name, tray image, sticker count, grid and banner
 * ad. The add button builds a URL list, tray file first and then every sticker, disables itself
 * and hands the list to FileLoader for the pack's folder. Only when the listener reports the last
 * file does the screen save the pack through StickerPacksManager and then call
 * addStickerPackToWhatsApp. A download or save error re-enables the button and shows a toast.
 */
package com.telbetia.stickers.cloud.whatsapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.MultiFileDownloadListener;
import com.telbetia.stickers.america.R;
import com.telbetia.stickers.cloud.utils.ImageUtils;
import com.telbetia.stickers.cloud.utils.StickerPacksManager;
import com.telbetia.stickers.constants.Constants;
import com.telbetia.stickers.sudamericano.databinding.StickerPackDetailsBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * A pack's name, tray image, number of stickers and sticker grid. Adding it downloads the tray and
 * sticker files into the pack's folder in the stickers folder, saves the pack and asks WhatsApp to
 * add it.
 */
public class StickerPackDetailsActivity extends AddStickerPackActivity {
    public static final String EXTRA_STICKER_PACK_DATA = "sticker_pack";
    public static final String EXTRA_SHOW_UP_BUTTON = "show_up_button";
    // FileLoader's folder type for a folder under the external storage root.
    private static final int DIR_EXTERNAL_STORAGE = 3;

    private StickerPackDetailsBinding binding;
    private StickerPack stickerPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StickerPackDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The caller must put the pack under EXTRA_STICKER_PACK_DATA, because every following line
        // reads it.
        stickerPack = getIntent().getParcelableExtra(EXTRA_STICKER_PACK_DATA);
        setSupportActionBar(binding.toolBar);
        // The up arrow appears only when the caller passes EXTRA_SHOW_UP_BUTTON as true; it
        // defaults to false.
        getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra(EXTRA_SHOW_UP_BUTTON, false));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.packName.setText(stickerPack.name);
        binding.trayImage.setImageURI(ImageUtils.getStickerImageUri(stickerPack.identifier, stickerPack.trayImageFile));
        // Shows the size of the pack's sticker list, for example "30" for a pack with thirty
        // stickers.
        binding.packStickersNumber.setText(String.valueOf(stickerPack.getStickers().size()));
        binding.stickerList.setAdapter(new StickerPreviewAdapter(stickerPack));
        binding.adViewDetail.loadAd(new AdRequest.Builder().build());
        binding.addToWhatsappButton.setOnClickListener(v -> downloadAndAddStickerPack());
    }

    private void downloadAndAddStickerPack() {
        // For a pack of 30 stickers this list ends up with 31 URLs, built with the same URI scheme
        // the previews load from.
        List<String> urls = new ArrayList<>();
        urls.add(ImageUtils.getStickerImageUri(stickerPack.identifier, stickerPack.trayImageFile).toString());
        for (Sticker sticker : stickerPack.getStickers()) {
            urls.add(ImageUtils.getStickerImageUri(stickerPack.identifier, sticker.imageFileName).toString());
        }
        // Disabled so that a second tap cannot start another download of the same files; both
        // listener branches turn it back on.
        binding.addToWhatsappButton.setEnabled(false);
        FileLoader.multiFileDownload(this)
                .fromDirectory(Constants.STICKERS_FOLDER + "/" + stickerPack.identifier, DIR_EXTERNAL_STORAGE)
                .progressListener(new MultiFileDownloadListener() {
                    @Override
                    public void onProgress(File downloadedFile, int progress, int totalFiles) {
                        // Earlier progress calls do nothing. With 31 files, only the call where
                        // progress is 31 saves the pack and asks WhatsApp.
                        if (progress == totalFiles) {
                            binding.addToWhatsappButton.setEnabled(true);
                            try {
                                // The pack is saved before WhatsApp is asked. Without the saved
                                // entry, the provider's findPack finds nothing, so queries come
                                // back empty and files are refused.
                                StickerPacksManager.saveStickerPack(getApplicationContext(), stickerPack);
                            } catch (IOException e) {
                                // A failed save takes the same path as a failed download, logging,
                                // re-enabling the button and showing a toast, and the return keeps
                                // WhatsApp from being asked.
                                onError(e, progress);
                                return;
                            }
                            addStickerPackToWhatsApp(stickerPack.identifier, stickerPack.name);
                        }
                    }

                    @Override
                    public void onError(Exception e, int progress) {
                        Timber.e(e, "Could not download sticker pack %s", stickerPack.identifier);
                        binding.addToWhatsappButton.setEnabled(true);
                        Toast.makeText(StickerPackDetailsActivity.this, R.string.download_error, Toast.LENGTH_LONG).show();
                    }
                })
                .loadMultiple(urls.toArray(new String[0]));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
