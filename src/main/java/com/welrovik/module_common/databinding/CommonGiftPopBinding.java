/*
 * Wraps the gift popup layout: a FrameLayout root holding a recharge row, a loading spinner, a
 * page-indicator list, a diamonds label, a give label and a ViewPager2 of gift pages. inflate
 * turns the layout into a detached view, optionally adds it to a parent, and hands it to bind.
 * bind resolves all six children by ID and builds the holder only if every one exists. Otherwise
 * it throws with the name of the first one it could not find.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.R;

public final class CommonGiftPopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final ViewPager2 vp2Gift;

  public CommonGiftPopBinding(@NonNull FrameLayout root, @NonNull LinearLayout llRecharge,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvIndicator,
      @NonNull TextView tvDiamonds, @NonNull TextView tvGive, @NonNull ViewPager2 vp2Gift) {
    this.root = root;
    this.llRecharge = llRecharge;
    this.pbLoading = pbLoading;
    this.rvIndicator = rvIndicator;
    this.tvDiamonds = tvDiamonds;
    this.tvGive = tvGive;
    this.vp2Gift = vp2Gift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonGiftPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonGiftPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built from it. Attaching is done by hand
    // below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.common_gift_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonGiftPopBinding bind(@NonNull View rootView) {
    int id;
    // The check order is ll_recharge, pb_loading, rv_indicator, tv_diamonds, tv_give, vp2_gift. If
    // both pb_loading and vp2_gift are absent, only pb_loading is named, because the block exits
    // at the first null and id still holds that ID.
    missingId: {
      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_diamonds;
      TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.vp2_gift;
      // The lookup's return type follows the variable it is assigned to. A view with this ID that
      // is not a ViewPager2 fails here with ClassCastException instead of reaching the missing-ID
      // path.
      ViewPager2 vp2Gift = ViewBindings.findChildViewById(rootView, id);
      if (vp2Gift == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws even though all six children were
      // found.
      return new CommonGiftPopBinding((FrameLayout) rootView, llRecharge, pbLoading, rvIndicator,
          tvDiamonds, tvGive, vp2Gift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
