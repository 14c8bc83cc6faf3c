/*
 * Binds a list fragment layout that holds a RecyclerView, a Lottie loading animation and a
 * SwipeRefreshLayout under a ConstraintLayout root. inflate creates the tree from the layout
 * resource and passes its root to bind. bind resolves the three child ids in order and stops at
 * the first one missing, naming it in a NullPointerException. mainLayout is not looked up: bind
 * takes it from the root, so it and getRoot() are the same object. Every field is final and
 * assigned once in the private constructor.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telbetia.stickers.sudamericano.R;

public final class MemeListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private MemeListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull LottieAnimationView loading, @NonNull ConstraintLayout mainLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.list = list;
    this.loading = loading;
    this.mainLayout = mainLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits a parent, so the root's layout_ attributes from the XML are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root, not the parent. The manual
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.meme_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemeListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Search order is list, loading, then swipeContainer. If only loading is missing, id holds
      // R.id.loading at the break and swipeContainer is never searched.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only among the
      // root's children. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new MemeListFragmentBinding((ConstraintLayout) rootView, list, loading, mainLayout,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
