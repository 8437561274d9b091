/*
 * Gives typed access to the home_fragment_hot layout: an empty-state view, the region chooser
 * icon, the region list, the main list, the refresh container and a status bar view. bind finds
 * these six children in order and either returns a complete binding or throws NullPointerException
 * naming the first missing id. The root must be a FrameLayout. Both inflate overloads end in bind,
 * so every instance has passed the same checks.
 */
package com.welrovik.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.EmptyView;
import com.welrovik.module_home.view.MyRecyclerView;
import com.welrovik.module_home.view.RegionRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.R;

public final class HomeFragmentHotBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivRegionChoose;

  @NonNull
  public final RegionRecyclerView recyclerViewRegion;

  @NonNull
  public final MyRecyclerView rvHot;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View statusBarView;

  public HomeFragmentHotBinding(@NonNull FrameLayout root, @NonNull EmptyView emptyView,
      @NonNull ImageView ivRegionChoose, @NonNull RegionRecyclerView recyclerViewRegion,
      @NonNull MyRecyclerView rvHot, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull View statusBarView) {
    this.root = root;
    this.emptyView = emptyView;
    this.ivRegionChoose = ivRegionChoose;
    this.recyclerViewRegion = recyclerViewRegion;
    this.rvHot = rvHot;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeFragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHotBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order empty_view, iv_region_choose, recycler_view_region, rv_hot,
    // smart_refresh_layout, v_status_bar. The first one found missing is the one the exception
    // names.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_region_choose;
      ImageView ivRegionChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivRegionChoose == null) {
        break missingId;
      }

      id = R.id.recycler_view_region;
      RegionRecyclerView recyclerViewRegion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRegion == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      // The declared type MyRecyclerView must match the view class used for rv_hot in the layout,
      // or the assignment fails its cast.
      MyRecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The statusBarView field is looked up by the id v_status_bar, not a matching name. Renaming
      // either side needs this lookup updated.
      id = R.id.v_status_bar;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new HomeFragmentHotBinding((FrameLayout) rootView, emptyView, ivRegionChoose,
          recyclerViewRegion, rvHot, smartRefreshLayout, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
