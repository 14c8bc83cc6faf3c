/*
 * Binds a fragment layout that holds an ad banner, a Lottie loading animation, a text view, a
 * RecyclerView and a SwipeRefreshLayout under a FrameLayout root. inflate builds the tree from the
 * layout resource and passes the root to bind. bind checks the five child ids in field order and
 * exits at the first missing one, naming it in the error. dummyfragBg is never searched for: it is
 * the root itself, so it and getRoot() return the same object. All fields are final and set once
 * in the private constructor.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telbetia.stickers.sudamericano.R;
import com.google.android.gms.ads.AdView;

public final class DummyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final TextView commingSoonTv;

  /**
   * Holds the same FrameLayout as rootView, as assigned in bind.
   */
  @NonNull
  public final FrameLayout dummyfragBg;

  @NonNull
  public final RecyclerView dummyfragScrollableview;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private DummyFragmentBinding(@NonNull FrameLayout rootView, @NonNull AdView adView,
      @NonNull LottieAnimationView animationLoading, @NonNull TextView commingSoonTv,
      @NonNull FrameLayout dummyfragBg, @NonNull RecyclerView dummyfragScrollableview,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.animationLoading = animationLoading;
    this.commingSoonTv = commingSoonTv;
    this.dummyfragBg = dummyfragBg;
    this.dummyfragScrollableview = dummyfragScrollableview;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind requires. Attaching is then
    // done by hand, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dummy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Worked case: adView and animation_loading are found but commingSoonTv is absent. id then
      // holds R.id.commingSoonTv at the break, so the exception names that resource, and the
      // scrollable view and swipe container are never searched.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.animation_loading;
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.commingSoonTv;
      TextView commingSoonTv = ViewBindings.findChildViewById(rootView, id);
      if (commingSoonTv == null) {
        break missingId;
      }

      // The root is reused instead of looked up, because findChildViewById searches the root's
      // children and not the root itself. The cast throws ClassCastException if rootView is not a
      // FrameLayout.
      FrameLayout dummyfragBg = (FrameLayout) rootView;

      id = R.id.dummyfrag_scrollableview;
      RecyclerView dummyfragScrollableview = ViewBindings.findChildViewById(rootView, id);
      if (dummyfragScrollableview == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The same cast is done again for rootView, so dummyfragBg and rootView are one object.
      return new DummyFragmentBinding((FrameLayout) rootView, adView, animationLoading,
          commingSoonTv, dummyfragBg, dummyfragScrollableview, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
