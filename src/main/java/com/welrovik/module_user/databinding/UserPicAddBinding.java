/*
 * Holds typed references to the user_pic_add layout, whose root is a SquareRelativeLayout from the
 * picture library, and its iv_add ImageView. inflate and bind follow the same path as the module's
 * other layout holders: inflate the tree, then bind the single child or throw.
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

import res.Resources2;

public final class UserPicAddBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  public UserPicAddBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the addView below; a null parent with attachToParent true would fail
    // at that call.
    View root = inflater.inflate(Resources2.LayoutIds.user_pic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPicAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_add is absent the block exits early and the message below names iv_add.
      id = Resources2.Ids.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // A root of any type other than SquareRelativeLayout fails this cast.
      return new UserPicAddBinding((SquareRelativeLayout) rootView, ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
