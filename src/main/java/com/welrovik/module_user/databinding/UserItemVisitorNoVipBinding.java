/*
 * Holds typed references to the user_item_visitor_no_vip layout: a FrameLayout root, an iv_head
 * ShapedImageView and an ll_unlock LinearLayout. The inflate overloads create the view tree and
 * hand it to bind, which looks each child up in turn and either builds the holder or throws naming
 * the first child not found.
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

public final class UserItemVisitorNoVipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapedImageView ivHead;

  @NonNull
  public final LinearLayout llUnlock;

  public UserItemVisitorNoVipBinding(@NonNull FrameLayout rootView,
      @NonNull ShapedImageView ivHead, @NonNull LinearLayout llUnlock) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llUnlock = llUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVisitorNoVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVisitorNoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so the root is only added to parent by the
    // explicit addView below.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_visitor_no_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVisitorNoVipBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id still
    // names that view; e.g. if iv_head is found but ll_unlock is not, the message reports
    // ll_unlock.
    missingId: {
      id = Resources2.Ids.iv_head;
      ShapedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_unlock;
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      return new UserItemVisitorNoVipBinding((FrameLayout) rootView, ivHead, llUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
