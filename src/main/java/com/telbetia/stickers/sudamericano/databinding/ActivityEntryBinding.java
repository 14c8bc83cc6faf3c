/*
 * Binds the activity_entry layout, a FrameLayout holding a Lottie loading animation and an error
 * text, to typed fields. Callers either use inflate, which creates the view tree and hands it to
 * bind, or call bind on a root they already inflated. bind resolves each child by ID and builds
 * the immutable holder. A missing child ends binding with a NullPointerException naming that ID,
 * so no field is ever null once an instance exists.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telbetia.stickers.sudamericano.R;

public final class ActivityEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final TextView errorMessage;

  private ActivityEntryBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root rather than the parent;
    // attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_entry, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_loading;
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      return new ActivityEntryBinding((FrameLayout) rootView, animationLoading, errorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
