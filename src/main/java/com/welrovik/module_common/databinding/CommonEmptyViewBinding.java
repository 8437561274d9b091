/*
 * Wraps the empty-state layout: a RelativeLayout root holding a static image, a loading-animation
 * image and a prompt text. inflate creates the view and hands it to bind, and bind resolves the
 * three children by their empty_view_ IDs before building the holder.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivImage;

  /**
   * This is a second ImageView, separate from ivImage. Only the ID it was found by tells the two
   * apart, so swapping the fields would still compile.
   */
  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final TextView tvPrompt;

  public CommonEmptyViewBinding(@NonNull RelativeLayout root, @NonNull ImageView ivImage,
      @NonNull ImageView ivLoadingAnim, @NonNull TextView tvPrompt) {
    this.root = root;
    this.ivImage = ivImage;
    this.ivLoadingAnim = ivLoadingAnim;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and attached manually afterwards, so bind sees the same
    // standalone view either way. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, then loading animation, then prompt. The first null one jumps out of the
    // block with id still set to it, and later IDs are not checked.
    missingId: {
      id = R.id.empty_view_iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.empty_view_iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.empty_view_tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast happens only after all children are found, so a wrong root type with a missing
      // child reports the missing ID rather than a ClassCastException.
      return new CommonEmptyViewBinding((RelativeLayout) rootView, ivImage, ivLoadingAnim,
          tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
