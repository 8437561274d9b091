/*
 * Holds typed references to the user_pop_buy_vip_success layout: a RelativeLayout root with a
 * FormatTextView, an ImageView, a LinearLayout content area and two TextViews. It matches the
 * failed-purchase holder plus one FormatTextView at ftv_get_vip, and like it resolves children in
 * bind after inflate, throwing on the first missing one.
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

public final class UserPopBuyVipSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as FormatTextView; the assignment in bind fails with ClassCastException if the view
   * under ftv_get_vip is of another type.
   */
  @NonNull
  public final FormatTextView ftvGetVip;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSecond;

  public UserPopBuyVipSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FormatTextView ftvGetVip, @NonNull ImageView icon, @NonNull LinearLayout rlContent,
      @NonNull TextView tvOk, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ftvGetVip = ftvGetVip;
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
  public static UserPopBuyVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopBuyVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach off keeps parent layout params on the root; addView
    // attaches it only when asked.
    View root = inflater.inflate(Resources2.LayoutIds.user_pop_buy_vip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopBuyVipSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, beginning with ftv_get_vip; if it is missing, id still holds
    // ftv_get_vip when the block is left, and that is the name reported.
    missingId: {
      id = Resources2.Ids.ftv_get_vip;
      FormatTextView ftvGetVip = ViewBindings.findChildViewById(rootView, id);
      if (ftvGetVip == null) {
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

      return new UserPopBuyVipSuccessBinding((RelativeLayout) rootView, ftvGetVip, icon, rlContent,
          tvOk, tvSecond);
    }
    // The name lookup uses the root's own Resources, so the message shows the resolved resource
    // name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
