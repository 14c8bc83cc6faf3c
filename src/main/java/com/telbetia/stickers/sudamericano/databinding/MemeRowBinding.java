/*
 * Binds a card row layout that holds a drawee image view and a text view under a CardView root.
 * inflate builds the tree from the layout resource and passes its root to bind. bind finds
 * imageView and then memeName, and leaves at the first missing one to throw a NullPointerException
 * naming it. The fields are final, so an instance stays bound to the one row it was built from.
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

public final class MemeRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView memeName;

  private MemeRowBinding(@NonNull CardView rootView, @NonNull SimpleDraweeView imageView,
      @NonNull TextView memeName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.memeName = memeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so it returns the card root for bind. Attaching is done by
    // hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.meme_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemeRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The id name imageView here refers to a drawee view, unlike the plain ImageView bound under
      // the same id name in the meme dialog binding.
      id = R.id.imageView;
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only after imageView was found, so a missing memeName is reported only when the
      // image is present.
      id = R.id.memeName;
      TextView memeName = ViewBindings.findChildViewById(rootView, id);
      if (memeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new MemeRowBinding((CardView) rootView, imageView, memeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
