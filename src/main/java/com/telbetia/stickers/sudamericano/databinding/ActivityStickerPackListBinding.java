/*
 * Gives typed access to the activity_sticker_pack_list layout: a ConstraintLayout root holding an
 * AdMob AdView, an error TextView, a SwipeRefreshLayout and a RecyclerView of sticker packs.
 * inflate produces the tree and passes its root to bind. bind resolves the four children by ID and
 * stops at the first missing one with a NullPointerException naming it; otherwise it builds a
 * holder whose fields are all non-null. The fields are final and set once, so a binding always
 * refers to the view tree it was bound to.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbetia.stickers.sudamericano.R;
import com.google.android.gms.ads.AdView;

public final class ActivityStickerPackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final SwipeRefreshLayout refreshMyStickersSwiper;

  @NonNull
  public final RecyclerView stickersRecyclerList;

  private ActivityStickerPackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adView, @NonNull TextView errorMessage,
      @NonNull SwipeRefreshLayout refreshMyStickersSwiper,
      @NonNull RecyclerView stickersRecyclerList) {
    this.rootView = rootView;
    this.adView = adView;
    this.errorMessage = errorMessage;
    this.refreshMyStickersSwiper = refreshMyStickersSwiper;
    this.stickersRecyclerList = stickersRecyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerPackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() in the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sticker_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerPackListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path below with id
    // still set to the failing view; only a full pass reaches the return.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.refresh_my_stickers_swiper;
      // findChildViewById searches the root's descendants, so the SwipeRefreshLayout may sit at
      // any depth under the ConstraintLayout.
      SwipeRefreshLayout refreshMyStickersSwiper = ViewBindings.findChildViewById(rootView, id);
      if (refreshMyStickersSwiper == null) {
        break missingId;
      }

      id = R.id.stickers_recycler_list;
      RecyclerView stickersRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (stickersRecyclerList == null) {
        break missingId;
      }

      return new ActivityStickerPackListBinding((ConstraintLayout) rootView, adView, errorMessage,
          refreshMyStickersSwiper, stickersRecyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
