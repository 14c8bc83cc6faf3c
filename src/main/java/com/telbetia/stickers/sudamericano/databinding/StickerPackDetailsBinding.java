/*
 * Binds the sticker pack details layout to typed view references. inflate builds the view tree
 * from R.layout.sticker_pack_details and passes its root to bind, which finds each required child
 * by id and stores it in a public final field. bind checks the children one at a time in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name, so a
 * returned binding has every field set. The root must be a ConstraintLayout and backs both getRoot
 * and mainLayout. Instances come only from bind, called directly or through inflate.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbetia.stickers.cloud.whatsapp.BottomFadingRecyclerView;
import com.telbetia.stickers.sudamericano.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;

public final class StickerPackDetailsBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns. It is the same object that is stored in
   * mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewDetail;

  @NonNull
  public final FrameLayout addToTelegramButton;

  @NonNull
  public final FrameLayout addToWhatsappButton;

  @NonNull
  public final TextView alreadyAddedText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout frameLayoutAddToTelegram;

  @NonNull
  public final FrameLayout frameLayoutAddToWhatsApp;

  /**
   * Not found by id: bind casts the root itself into this field, so it and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView packDownloadLabel;

  @NonNull
  public final TextView packDownloadNumber;

  @NonNull
  public final TextView packName;

  @NonNull
  public final TextView packStickersLabel;

  @NonNull
  public final TextView packStickersNumber;

  @NonNull
  public final TextView packViewsLabel;

  @NonNull
  public final TextView packViewsNumber;

  @NonNull
  public final BottomFadingRecyclerView stickerList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final SimpleDraweeView trayImage;

  /**
   * A plain View with id view. bind only checks that it exists, so any view class is accepted
   * here.
   */
  @NonNull
  public final View view;

  /**
   * Only stores references. Its sole caller, bind, passes it no null argument.
   */
  private StickerPackDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adViewDetail,
      @NonNull FrameLayout addToTelegramButton, @NonNull FrameLayout addToWhatsappButton,
      @NonNull TextView alreadyAddedText, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayoutAddToTelegram,
      @NonNull FrameLayout frameLayoutAddToWhatsApp, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView packDownloadLabel, @NonNull TextView packDownloadNumber,
      @NonNull TextView packName, @NonNull TextView packStickersLabel,
      @NonNull TextView packStickersNumber, @NonNull TextView packViewsLabel,
      @NonNull TextView packViewsNumber, @NonNull BottomFadingRecyclerView stickerList,
      @NonNull Toolbar toolBar, @NonNull SimpleDraweeView trayImage, @NonNull View view) {
    this.rootView = rootView;
    this.adViewDetail = adViewDetail;
    this.addToTelegramButton = addToTelegramButton;
    this.addToWhatsappButton = addToWhatsappButton;
    this.alreadyAddedText = alreadyAddedText;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.frameLayoutAddToTelegram = frameLayoutAddToTelegram;
    this.frameLayoutAddToWhatsApp = frameLayoutAddToWhatsApp;
    this.mainLayout = mainLayout;
    this.packDownloadLabel = packDownloadLabel;
    this.packDownloadNumber = packDownloadNumber;
    this.packName = packName;
    this.packStickersLabel = packStickersLabel;
    this.packStickersNumber = packStickersNumber;
    this.packViewsLabel = packViewsLabel;
    this.packViewsNumber = packViewsNumber;
    this.stickerList = stickerList;
    this.toolBar = toolBar;
    this.trayImage = trayImage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerPackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerPackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies layout params, and attaching is done
    // separately, so bind gets the inflated root rather than the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.sticker_pack_details, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerPackDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, past the return, to the throw below. A complete
    // lookup returns from inside the block.
    missingId: {
      id = R.id.adViewDetail;
      // findChildViewById searches the root's descendants and casts the result to the declared
      // type. A view of another class under this id therefore throws ClassCastException instead of
      // being reported as missing.
      AdView adViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (adViewDetail == null) {
        break missingId;
      }

      id = R.id.add_to_telegram_button;
      FrameLayout addToTelegramButton = ViewBindings.findChildViewById(rootView, id);
      if (addToTelegramButton == null) {
        break missingId;
      }

      id = R.id.add_to_whatsapp_button;
      FrameLayout addToWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWhatsappButton == null) {
        break missingId;
      }

      id = R.id.already_added_text;
      TextView alreadyAddedText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAddedText == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayoutAddToTelegram;
      FrameLayout frameLayoutAddToTelegram = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAddToTelegram == null) {
        break missingId;
      }

      id = R.id.frameLayoutAddToWhatsApp;
      FrameLayout frameLayoutAddToWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAddToWhatsApp == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails here
      // with ClassCastException, but only after the first eight lookups have passed.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.pack_download_label;
      TextView packDownloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (packDownloadLabel == null) {
        break missingId;
      }

      id = R.id.pack_download_number;
      TextView packDownloadNumber = ViewBindings.findChildViewById(rootView, id);
      if (packDownloadNumber == null) {
        break missingId;
      }

      id = R.id.pack_name;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.pack_stickers_label;
      TextView packStickersLabel = ViewBindings.findChildViewById(rootView, id);
      if (packStickersLabel == null) {
        break missingId;
      }

      id = R.id.pack_stickers_number;
      TextView packStickersNumber = ViewBindings.findChildViewById(rootView, id);
      if (packStickersNumber == null) {
        break missingId;
      }

      id = R.id.pack_views_label;
      TextView packViewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (packViewsLabel == null) {
        break missingId;
      }

      id = R.id.pack_views_number;
      TextView packViewsNumber = ViewBindings.findChildViewById(rootView, id);
      if (packViewsNumber == null) {
        break missingId;
      }

      id = R.id.sticker_list;
      BottomFadingRecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tray_image;
      SimpleDraweeView trayImage = ViewBindings.findChildViewById(rootView, id);
      if (trayImage == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so rootView and mainLayout end up as
      // the same object.
      return new StickerPackDetailsBinding((ConstraintLayout) rootView, adViewDetail,
          addToTelegramButton, addToWhatsappButton, alreadyAddedText, constraintLayout,
          constraintLayout2, frameLayoutAddToTelegram, frameLayoutAddToWhatsApp, mainLayout,
          packDownloadLabel, packDownloadNumber, packName, packStickersLabel, packStickersNumber,
          packViewsLabel, packViewsNumber, stickerList, toolBar, trayImage, view);
    }
    // Example: if only stickerList is absent, every earlier lookup passes and id is
    // R.id.sticker_list. The message then ends with that id's full resource name, of the form
    // package:id/sticker_list. Only the first missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
