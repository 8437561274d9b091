/*
 * Binds the user_item_edit_info_album layout, whose root is a SquareRelativeLayout holding two
 * ImageViews, to an object with those views as final fields. inflate passes the new root to bind.
 * bind resolves iv_del, then iv_pic, and throws a NullPointerException naming the first missing
 * id.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.SquareRelativeLayout;

import u4.Resources2;

public final class UserItemEditInfoAlbumBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPic;

  /**
   * ivDel and ivPic are both ImageViews, so argument order alone decides which field gets which
   * view.
   */
  public UserItemEditInfoAlbumBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemEditInfoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemEditInfoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root is returned; a non-null parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_edit_info_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemEditInfoAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If iv_del is missing, iv_pic is never looked up and the error names iv_del.
    missingId: {
      id = Resources2.Ids.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // rootView must be a SquareRelativeLayout or the cast throws ClassCastException.
      return new UserItemEditInfoAlbumBinding((SquareRelativeLayout) rootView, ivDel, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
