/*
 * Gives typed access to the activity_sticker_pack_info layout: a LinearLayout root with four
 * TextViews for the privacy policy, email, tray icon and web page. Instances come only from bind,
 * called directly or through inflate. bind verifies each of the four children by ID before calling
 * the private constructor. When a child is absent, binding stops at that child and throws a
 * NullPointerException with its resource name, so the children after it are not checked.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbetia.stickers.sudamericano.R;

public final class ActivityStickerPackInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView sendEmail;

  @NonNull
  public final TextView trayIcon;

  @NonNull
  public final TextView viewWebpage;

  private ActivityStickerPackInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyPolicy, @NonNull TextView sendEmail, @NonNull TextView trayIcon,
      @NonNull TextView viewWebpage) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.sendEmail = sendEmail;
    this.trayIcon = trayIcon;
    this.viewWebpage = viewWebpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerPackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerPackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sticker_pack_info, parent, false);
    // When attaching, parent must be non-null; the view is added after inflation so the returned
    // root is the layout's own LinearLayout, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerPackInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and only the earliest missing one is reported; with send_email
      // and view_webpage both absent, the message names send_email.
      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.send_email;
      TextView sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.tray_icon;
      TextView trayIcon = ViewBindings.findChildViewById(rootView, id);
      if (trayIcon == null) {
        break missingId;
      }

      id = R.id.view_webpage;
      TextView viewWebpage = ViewBindings.findChildViewById(rootView, id);
      if (viewWebpage == null) {
        break missingId;
      }

      return new ActivityStickerPackInfoBinding((LinearLayout) rootView, privacyPolicy, sendEmail,
          trayIcon, viewWebpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
