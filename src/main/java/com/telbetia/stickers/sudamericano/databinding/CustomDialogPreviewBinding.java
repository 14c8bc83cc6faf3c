/*
 * Binds the preview dialog layout, which holds an ad banner and a drawee image view under a
 * LinearLayout root. inflate turns the layout resource into views and hands the root to bind. bind
 * searches for each required child in a fixed order and stops at the first one that is absent,
 * reporting its resource name in a NullPointerException. All fields are final and set only in the
 * private constructor, so an instance can be had only through inflate or bind.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbetia.stickers.sudamericano.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;

public final class CustomDialogPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adPreview;

  @NonNull
  public final SimpleDraweeView imagePreview;

  private CustomDialogPreviewBinding(@NonNull LinearLayout rootView, @NonNull AdView adPreview,
      @NonNull SimpleDraweeView imagePreview) {
    this.rootView = rootView;
    this.adPreview = adPreview;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout_ attributes get no container to become
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root that bind needs. The manual
    // addView afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both views are absent, the error names
      // adPreview, because the block exits before imagePreview is searched.
      id = R.id.adPreview;
      AdView adPreview = ViewBindings.findChildViewById(rootView, id);
      if (adPreview == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      SimpleDraweeView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view is not a LinearLayout.
      return new CustomDialogPreviewBinding((LinearLayout) rootView, adPreview, imagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
