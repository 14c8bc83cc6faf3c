/*
 * Gives typed access to the activity_sticker_pack_tabbed_list layout: a CoordinatorLayout root
 * with a Lottie loading animation, an app bar, a collapsing toolbar, a header image, tabs, a
 * toolbar, a ViewPager and a search icon. inflate builds the tree and hands its root to bind. bind
 * looks up eight children by ID in declaration order and constructs the holder only if all of them
 * exist; the first absent child aborts binding with a NullPointerException naming its ID.
 * htabMaincontent is the root itself rather than a looked-up child, so it and getRoot() are the
 * same view.
 */
package com.telbetia.stickers.sudamericano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.telbetia.stickers.sudamericano.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStickerPackTabbedListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final ImageView htabHeader;

  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final TabLayout htabTabs;

  @NonNull
  public final Toolbar htabToolbar;

  @NonNull
  public final ViewPager htabViewpager;

  @NonNull
  public final ImageView icSearch;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityStickerPackTabbedListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull AppBarLayout htabAppbar,
      @NonNull CollapsingToolbarLayout htabCollapseToolbar, @NonNull ImageView htabHeader,
      @NonNull CoordinatorLayout htabMaincontent, @NonNull TabLayout htabTabs,
      @NonNull Toolbar htabToolbar, @NonNull ViewPager htabViewpager, @NonNull ImageView icSearch) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.htabAppbar = htabAppbar;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.htabHeader = htabHeader;
    this.htabMaincontent = htabMaincontent;
    this.htabTabs = htabTabs;
    this.htabToolbar = htabToolbar;
    this.htabViewpager = htabViewpager;
    this.icSearch = icSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerPackTabbedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerPackTabbedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that bind sees the CoordinatorLayout
    // itself; attachment, if requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sticker_pack_tabbed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerPackTabbedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if htab_tabs and ic_search are both missing,
      // the exception names htab_tabs, because the block is left at the first failure.
      id = R.id.animation_loading;
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.htab_header;
      ImageView htabHeader = ViewBindings.findChildViewById(rootView, id);
      if (htabHeader == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast and reused, so a failure after this
      // point still reports the child being looked up.
      CoordinatorLayout htabMaincontent = (CoordinatorLayout) rootView;

      id = R.id.htab_tabs;
      TabLayout htabTabs = ViewBindings.findChildViewById(rootView, id);
      if (htabTabs == null) {
        break missingId;
      }

      id = R.id.htab_toolbar;
      Toolbar htabToolbar = ViewBindings.findChildViewById(rootView, id);
      if (htabToolbar == null) {
        break missingId;
      }

      id = R.id.htab_viewpager;
      ViewPager htabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (htabViewpager == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      return new ActivityStickerPackTabbedListBinding((CoordinatorLayout) rootView, animationLoading,
          htabAppbar, htabCollapseToolbar, htabHeader, htabMaincontent, htabTabs, htabToolbar,
          htabViewpager, icSearch);
    }
    // Reached only through a break, with id holding the first missing child; the message is
    // Missing required view with ID: followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
