/*
 * Binds the user_activity_vip layout to one object whose final fields hold its RelativeLayout root
 * and five children: a Banner, an EmptyView, two RecyclerViews and a TextView. Both inflate
 * overloads end in bind, and bind is the only path that looks the children up. An instance it
 * returns therefore has every field set, and a missing id makes it throw instead.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.EmptyView;
import com.youth.banner.Banner;

import u4.Resources2;

public final class UserActivityVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Banner bannerVip;

  /**
   * Filled from the loadingView id, not from an id named after this field.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final TextView tvUnlockVip;

  public UserActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerVip,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvPrivilege, @NonNull TextView tvUnlockVip) {
    this.rootView = rootView;
    this.bannerVip = bannerVip;
    this.emptyView = emptyView;
    this.rvGoods = rvGoods;
    this.rvPrivilege = rvPrivilege;
    this.tvUnlockVip = tvUnlockVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout's own root rather than the parent;
    // the parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(Resources2.LayoutIds.user_activity_vip, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id set to the lookup that failed: if banner_vip resolves but loadingView does
    // not, the throw below names loadingView.
    missingId: {
      id = Resources2.Ids.banner_vip;
      Banner bannerVip = ViewBindings.findChildViewById(rootView, id);
      if (bannerVip == null) {
        break missingId;
      }

      id = Resources2.Ids.loadingView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = Resources2.Ids.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = Resources2.Ids.rv_privilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_unlock_vip;
      TextView tvUnlockVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockVip == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new UserActivityVipBinding((RelativeLayout) rootView, bannerVip, emptyView, rvGoods,
          rvPrivilege, tvUnlockVip);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
