/*
 * Gives typed access to the activity_request_permission layout: a ConstraintLayout root with a
 * Lottie animation, a grant-permissions button and a text view. inflate builds the view tree and
 * passes its root to bind. bind looks up each child by ID in a fixed order and only then
 * constructs the holder, so every public field is non-null. The first child not found aborts
 * binding with a NullPointerException carrying its resource name.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telbetia.stickers.sudamericano.R;

public final class ActivityRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button grantPermissionsButton;

  @NonNull
  public final TextView textView;

  private ActivityRequestPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button grantPermissionsButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.grantPermissionsButton = grantPermissionsButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPermissionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that failed; if
    // animation_view is present but grant_permissions_button is absent, the message names
    // grant_permissions_button.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.grant_permissions_button;
      Button grantPermissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (grantPermissionsButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example when bind is called on a child view instead of the layout root.
      return new ActivityRequestPermissionBinding((ConstraintLayout) rootView, animationView,
          grantPermissionsButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
