/*
 * Binds a detail screen layout that holds an ad banner, a nested ConstraintLayout, a RecyclerView
 * and a Toolbar under a ConstraintLayout root. inflate builds the tree from the layout resource
 * and hands its root to bind. bind searches four child ids in a fixed order and stops at the first
 * missing one, reporting its resource name. mainLayout is taken from the root instead of being
 * searched, so it and getRoot() return one object, while constraintLayout2 is a separate
 * descendant found by id. All fields are final and set in the private constructor.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbetia.stickers.sudamericano.R;
import com.google.android.gms.ads.AdView;

public final class MemePackDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewDetail;

  /**
   * A descendant found by id in bind, distinct from the root even though it has the same type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView memeList;

  @NonNull
  public final Toolbar toolBar;

  private MemePackDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adViewDetail,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout mainLayout,
      @NonNull RecyclerView memeList, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.adViewDetail = adViewDetail;
    this.constraintLayout2 = constraintLayout2;
    this.mainLayout = mainLayout;
    this.memeList = memeList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemePackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params built from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemePackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root that bind needs. addView follows only when
    // asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.meme_pack_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemePackDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Order is adViewDetail, constraintLayout2, meme_list, then toolBar. If the ad view and the
      // list are both absent, the error names adViewDetail, because it is checked first.
      id = R.id.adViewDetail;
      AdView adViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (adViewDetail == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The root is cast, not searched, since findChildViewById looks only among the root's
      // children. A root of another type throws ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.meme_list;
      RecyclerView memeList = ViewBindings.findChildViewById(rootView, id);
      if (memeList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new MemePackDetailsBinding((ConstraintLayout) rootView, adViewDetail,
          constraintLayout2, mainLayout, memeList, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
