/*
 * Wraps a video player layout that shows only a play button: a RelativeLayout root holding a click
 * area, a cover image, a download-style loading view, a play view and a surface container. inflate
 * turns the layout into a detached view, optionally adds it to a parent, and hands it to bind.
 * bind resolves all five children by ID in a fixed order and builds the holder only when every one
 * exists. Otherwise it throws naming the first one missing.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

import resources.R;

public final class CommonOnlyPlayBtnPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout flClick;

  @NonNull
  public final ImageView ivCoverOnly;

  /**
   * The field name and the ID suggest loading, but the type is ENDownloadView from the enviews
   * library. The lookup in bind yields that type.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  public CommonOnlyPlayBtnPlayerBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout flClick, @NonNull ImageView ivCoverOnly,
      @NonNull ENDownloadView loading, @NonNull ENPlayView start,
      @NonNull FrameLayout surfaceContainer) {
    this.root = root;
    this.flClick = flClick;
    this.ivCoverOnly = ivCoverOnly;
    this.loading = loading;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonOnlyPlayBtnPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonOnlyPlayBtnPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and the parent is used only for layout params. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.common_only_play_btn_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonOnlyPlayBtnPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The check order is fl_click, iv_cover_only, loading, start, surface_container. For example,
    // if start and surface_container are both missing, the block exits at start, id still holds
    // R.id.start, and only that name appears in the exception.
    missingId: {
      id = R.id.fl_click;
      FrameLayout flClick = ViewBindings.findChildViewById(rootView, id);
      if (flClick == null) {
        break missingId;
      }

      id = R.id.iv_cover_only;
      ImageView ivCoverOnly = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverOnly == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.start;
      // The lookup's type comes from this assignment. A view with ID start that is not an
      // ENPlayView fails here with ClassCastException rather than the missing-ID path.
      ENPlayView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws even though every child was found.
      return new CommonOnlyPlayBtnPlayerBinding((RelativeLayout) rootView, flClick, ivCoverOnly,
          loading, start, surfaceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
