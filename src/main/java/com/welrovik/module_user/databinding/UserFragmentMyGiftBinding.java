/*
 * Binds the user_fragment_my_gift layout, a RelativeLayout root with an EmptyView and a
 * RecyclerView, to an object exposing them as final fields. inflate passes the new root to bind.
 * bind either finds both children and builds the binding, or throws a NullPointerException naming
 * the missing id.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.EmptyView;

import u4.Resources2;

public final class UserFragmentMyGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Here the field is named loadingView, matching the id it is resolved from.
   */
  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvGift;

  public UserFragmentMyGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvGift) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvGift = rvGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is the returned view; a non-null parent is required only
    // when attachToParent is true.
    View root = inflater.inflate(Resources2.LayoutIds.user_fragment_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMyGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If loadingView is absent the block breaks at once and rv_gift is never looked up, so the
    // error names loadingView.
    missingId: {
      id = Resources2.Ids.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = Resources2.Ids.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout.
      return new UserFragmentMyGiftBinding((RelativeLayout) rootView, loadingView, rvGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
