/*
 * Binds the diamond screen: a Banner, an EmptyView loading view, a goods RecyclerView and a
 * diamond count text view under a RelativeLayout root. Both inflate overloads build the layout and
 * pass its root to bind, which resolves the four children by ID in order and throws on the first
 * one absent.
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

import resources.R;

public final class UserActivityDiamondBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Banner vipBanner;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final TextView diamondNum;

  public UserActivityDiamondBinding(@NonNull RelativeLayout rootView, @NonNull Banner vipBanner,
      @NonNull EmptyView loadingView, @NonNull RecyclerView goodsList,
      @NonNull TextView diamondNum) {
    this.rootView = rootView;
    this.vipBanner = vipBanner;
    this.loadingView = loadingView;
    this.goodsList = goodsList;
    this.diamondNum = diamondNum;
  }

  /**
   * Returns the RelativeLayout type instead of the plain View declared by ViewBinding, so callers
   * get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching, when requested, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityDiamondBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // For example, with banner_vip present and loadingView missing, id holds R.id.loadingView at
    // the break, and rv_goods and tv_diamond_num are never searched.
    missingId: {
      id = R.id.banner_vip;
      Banner vipBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.tv_diamond_num;
      TextView diamondNum = ViewBindings.findChildViewById(rootView, id);
      if (diamondNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast.
      return new UserActivityDiamondBinding((RelativeLayout) rootView, vipBanner, loadingView,
          goodsList, diamondNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
