/*
 * Binds the user_item_user_detail_video layout, a FrameLayout with a cover image, a play image,
 * and a vip container, and exposes them as final fields. Both inflate overloads end in bind. bind
 * finds each child by id, or throws NullPointerException with the resource name of the first one
 * it could not find.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.ShapedImageView;

import res.Resources2;

public final class UserItemUserDetailVideoBinding implements ViewBinding {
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
   * Holds the child with id iv_play.
   */
  @NonNull
  public final ImageView playIcon;

  /**
   * Holds the child with id ll_is_vip.
   */
  @NonNull
  public final LinearLayout vipLayout;

  public UserItemUserDetailVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ShapedImageView coverImage, @NonNull ImageView playIcon,
      @NonNull LinearLayout vipLayout) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemUserDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemUserDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_user_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemUserDetailVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The order is cover, play, vip. If the play image and the vip container are both absent, the
    // message names iv_play.
    missingId: {
      id = Resources2.Ids.iv_cover;
      ShapedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_is_vip;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new UserItemUserDetailVideoBinding((FrameLayout) rootView, coverImage, playIcon,
          vipLayout);
    }
    // getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
