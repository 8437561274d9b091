/*
 * Holds typed references to the user_pop_buy_diamond_success layout: a RelativeLayout root with
 * two FormatTextView fields, an ImageView, a LinearLayout content area and two TextViews. Callers
 * inflate the layout or pass an inflated root to bind, which resolves the six children in order
 * and throws on the first one missing; on success every field is non-null.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.FormatTextView;

import res.Resources2;

public final class UserPopBuyDiamondSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FormatTextView ftvDiamondBalance;

  @NonNull
  public final FormatTextView ftvGetDiamond;

  /**
   * Filled from the view with ID iv1.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Typed as LinearLayout; the assignment in bind fails with ClassCastException if the layout
   * declares another type under rl_content.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSecond;

  public UserPopBuyDiamondSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FormatTextView ftvDiamondBalance, @NonNull FormatTextView ftvGetDiamond,
      @NonNull ImageView icon, @NonNull LinearLayout rlContent, @NonNull TextView tvOk,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ftvDiamondBalance = ftvDiamondBalance;
    this.ftvGetDiamond = ftvGetDiamond;
    this.icon = icon;
    this.rlContent = rlContent;
    this.tvOk = tvOk;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPopBuyDiamondSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopBuyDiamondSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so the root
    // keeps parent-derived layout params either way.
    View root = inflater.inflate(Resources2.LayoutIds.user_pop_buy_diamond_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopBuyDiamondSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id so that a break leaves the missing view's ID for the
    // message; e.g. if both FormatTextViews are found but iv1 is not, the exception names iv1.
    missingId: {
      id = Resources2.Ids.ftv_diamond_balance;
      FormatTextView ftvDiamondBalance = ViewBindings.findChildViewById(rootView, id);
      if (ftvDiamondBalance == null) {
        break missingId;
      }

      id = Resources2.Ids.ftv_get_diamond;
      FormatTextView ftvGetDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ftvGetDiamond == null) {
        break missingId;
      }

      id = Resources2.Ids.iv1;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Resources2.Ids.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The argument order, balance before get, must match the constructor's parameters; swapping
      // them would bind the two FormatTextViews to the wrong fields without any error.
      return new UserPopBuyDiamondSuccessBinding((RelativeLayout) rootView, ftvDiamondBalance,
          ftvGetDiamond, icon, rlContent, tvOk, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
