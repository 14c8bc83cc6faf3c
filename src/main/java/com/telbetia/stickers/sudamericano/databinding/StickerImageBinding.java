/*
 * Binds a sticker cell layout that holds a ProgressBar and a drawee image view under a FrameLayout
 * root. inflate creates the tree from the layout resource and hands its root to bind. bind finds
 * loading_progress and then sticker_preview, and on the first absent one throws a
 * NullPointerException carrying that id's resource name. All fields are final and assigned once in
 * the private constructor.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbetia.stickers.sudamericano.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class StickerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final SimpleDraweeView stickerPreview;

  private StickerImageBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingProgress,
      @NonNull SimpleDraweeView stickerPreview) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.stickerPreview = stickerPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout root that bind casts. The later addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sticker_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Checked before the image, so a layout missing both views reports loading_progress.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // This id name is shared with the card item layout, where it is bound under a CardView root
      // instead.
      id = R.id.sticker_preview;
      SimpleDraweeView stickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (stickerPreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new StickerImageBinding((FrameLayout) rootView, loadingProgress, stickerPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
