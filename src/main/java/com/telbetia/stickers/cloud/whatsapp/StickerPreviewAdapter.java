/*
 * Binds one grid cell to each sticker of the pack it was given, in list order, building each image
 * URI from the pack identifier and the sticker's file name. Every bind shows the cell's progress
 * bar and sets a new Fresco controller whose listener hides the bar once the image is set or has
 * failed. Animations play on their own only for packs flagged as animated.
 */
package com.telbetia.stickers.cloud.whatsapp;

import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.telbetia.stickers.cloud.utils.ImageUtils;
import com.telbetia.stickers.sudamericano.databinding.StickerImageBinding;

/**
 * The grid of a pack's stickers on the details screen, each image loaded from the server; its
 * progress bar shows until the image has arrived or failed.
 */
public class StickerPreviewAdapter extends RecyclerView.Adapter<StickerPreviewAdapter.StickerPreviewViewHolder> {
    private final StickerPack stickerPack;

    public StickerPreviewAdapter(StickerPack stickerPack) {
        this.stickerPack = stickerPack;
    }

    @NonNull
    @Override
    public StickerPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerPreviewViewHolder(StickerImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerPreviewViewHolder holder, int position) {
        Sticker sticker = stickerPack.getStickers().get(position);
        // Shown again on every bind, because a recycled holder may have hidden it for an earlier
        // sticker.
        holder.binding.loadingProgress.setVisibility(View.VISIBLE);
        holder.binding.stickerPreview.setController(Fresco.newDraweeControllerBuilder()
                .setUri(ImageUtils.getStickerImageUri(stickerPack.identifier, sticker.imageFileName))
                .setAutoPlayAnimations(stickerPack.animatedStickerPack)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        holder.binding.loadingProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // On failure the bar is hidden too, so a cell never spins forever; the
                        // image just stays empty.
                        holder.binding.loadingProgress.setVisibility(View.GONE);
                    }
                })
                .build());
    }

    @Override
    public int getItemCount() {
        // Read from the pack on each call, so it always matches the list that onBindViewHolder
        // indexes.
        return stickerPack.getStickers().size();
    }

    /**
     * Keeps the cell's binding so that each bind reaches the image and progress views directly.
     */
    static class StickerPreviewViewHolder extends RecyclerView.ViewHolder {
        final StickerImageBinding binding;

        StickerPreviewViewHolder(StickerImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
