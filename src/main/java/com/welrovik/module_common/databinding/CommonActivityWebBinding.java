/*
 * Binds the common_activity_web layout: inflate builds the view tree, and bind looks up the
 * content frame, progress bar and refresh layout by id, failing on the first one absent. The
 * RelativeLayout root is exposed twice, as rootView and as rl_layout.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config.AppResources;

public final class CommonActivityWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rl_layout;

  @NonNull
  public final SmartRefreshLayout srlView;

  public CommonActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rlLayout, @NonNull SmartRefreshLayout srlView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.progressbar = progressbar;
    this.rl_layout = rlLayout;
    this.srlView = srlView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params without attaching, so bind gets the layout root
    // itself.
    View root = inflater.inflate(AppResources.LayoutRes.common_activity_web, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so only the first missing view is reported: if progressbar is absent,
    // id holds AppResources.IdRes2.progressbar at the break and the message names that resource.
    missingId: {
      id = AppResources.IdRes2.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = AppResources.IdRes2.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // No lookup happens for rlLayout, so it cannot trigger the missing-view error; a root that
      // is not a RelativeLayout throws ClassCastException here, before srl_view is checked.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = AppResources.IdRes2.srl_view;
      SmartRefreshLayout srlView = ViewBindings.findChildViewById(rootView, id);
      if (srlView == null) {
        break missingId;
      }

      return new CommonActivityWebBinding((RelativeLayout) rootView, flContent, progressbar,
          rlLayout, srlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
