/*
 * Binds a card item layout that holds a single drawee image view under a CardView root. inflate
 * builds the tree and bind looks up the sticker_preview child. If that child is absent, bind
 * throws a NullPointerException naming the id. The fields are final, so each instance stays tied
 * to the one card it was built from.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbetia.stickers.sudamericano.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class MemeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView stickerPreview;

  private MemeItemBinding(@NonNull CardView rootView, @NonNull SimpleDraweeView stickerPreview) {
    this.rootView = rootView;
    this.stickerPreview = stickerPreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's XML layout_ attributes, so the card's size
    // may not match what the layout file declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the card root that bind expects. Attaching
    // is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.meme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.sticker_preview;
      SimpleDraweeView stickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (stickerPreview == null) {
        break missingId;
      }

      // rootView must be a CardView, or the cast throws ClassCastException.
      return new MemeItemBinding((CardView) rootView, stickerPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
