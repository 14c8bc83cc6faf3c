/*
 * Binds one sticker pack list item, whose root is a CardView holding the pack image and name.
 * inflate builds the view from R.layout.sticker_packs_list_item and passes its root to bind. bind
 * keeps the root as itemContainer and looks up the image and name by id. If either is absent, bind
 * throws with the missing view's resource name, so a returned binding has all fields set.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbetia.stickers.sudamericano.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class StickerPacksListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id: it is the root card itself, the same object that getRoot returns.
   */
  @NonNull
  public final CardView itemContainer;

  @NonNull
  public final SimpleDraweeView itemPackImage;

  @NonNull
  public final TextView itemPackName;

  private StickerPacksListItemBinding(@NonNull CardView rootView, @NonNull CardView itemContainer,
      @NonNull SimpleDraweeView itemPackImage, @NonNull TextView itemPackName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemPackImage = itemPackImage;
    this.itemPackName = itemPackName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerPacksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerPacksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the item view. The parent only shapes its
    // layout params, and addView does any attaching.
    View root = inflater.inflate(R.layout.sticker_packs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerPacksListItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root that is not a CardView therefore fails with
    // ClassCastException before missing children are checked.
    CardView itemContainer = (CardView) rootView;

    int id;
    // id tracks the most recent lookup. A null result breaks out of this block to the throw,
    // skipping the return.
    missingId: {
      id = R.id.item_pack_image;
      SimpleDraweeView itemPackImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPackImage == null) {
        break missingId;
      }

      id = R.id.item_pack_name;
      TextView itemPackName = ViewBindings.findChildViewById(rootView, id);
      if (itemPackName == null) {
        break missingId;
      }

      return new StickerPacksListItemBinding((CardView) rootView, itemContainer, itemPackImage,
          itemPackName);
    }
    // Example: if the image is found but the name is absent, id is R.id.item_pack_name and the
    // message names that resource. The image lookup runs first, so if both are missing only
    // item_pack_image is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
