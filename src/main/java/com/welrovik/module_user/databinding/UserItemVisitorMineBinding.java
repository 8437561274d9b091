/*
 * Holds typed references to the user_item_visitor_mine layout: a FrameLayout root and its iv_head
 * RoundImageView. Both inflate overloads end in bind, which can also be called on a root inflated
 * elsewhere; bind builds the holder or throws if the child is absent.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;

import res.Resources2;

public final class UserItemVisitorMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivHead;

  public UserItemVisitorMineBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVisitorMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVisitorMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off still gives the root the parent's layout params;
    // attaching is done by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_visitor_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVisitorMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Resources2.Ids.iv_head;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new UserItemVisitorMineBinding((FrameLayout) rootView, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
