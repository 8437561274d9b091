/*
 * Binds the user_item_user_detail_photo layout, a FrameLayout holding a cover image and a vip
 * container, and exposes both as final fields. inflate passes the root to bind. bind looks up the
 * two children by id and, if one is absent, throws with its resource name.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.ShapedImageView;

import res.Resources2;

public final class UserItemUserDetailPhotoBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to FrameLayout. getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the child with id iv_cover, typed as the ShapedImageView class from module_common.
   */
  @NonNull
  public final ShapedImageView coverImage;

  /**
   * Holds the child with id ll_is_vip.
   */
  @NonNull
  public final LinearLayout vipLayout;

  public UserItemUserDetailPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ShapedImageView coverImage, @NonNull LinearLayout vipLayout) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemUserDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_* attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemUserDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_user_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemUserDetailPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // iv_cover is tried before ll_is_vip, so if both are absent the error names iv_cover.
    missingId: {
      id = Resources2.Ids.iv_cover;
      ShapedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_is_vip;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new UserItemUserDetailPhotoBinding((FrameLayout) rootView, coverImage, vipLayout);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
