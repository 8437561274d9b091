/*
 * Holds typed references to the user_pop_buy_failed layout: a RelativeLayout root with an
 * ImageView, a LinearLayout content area and two TextViews. inflate builds the tree and bind
 * resolves the four children in order, throwing with the resource name of the first one not found.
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

import res.Resources2;

public final class UserPopBuyFailedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with ID iv1, the same ID the module's success dialogs use for their icon
   * field.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSecond;

  public UserPopBuyFailedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout rlContent, @NonNull TextView tvOk, @NonNull TextView tvSecond) {
    this.rootView = rootView;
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
  public static UserPopBuyFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopBuyFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attaching happens only through addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(Resources2.LayoutIds.user_pop_buy_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopBuyFailedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception below names whichever of iv1, rl_content,
    // tv_ok or tv_second was absent first.
    missingId: {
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

      // The root cast requires a RelativeLayout at the top of the layout.
      return new UserPopBuyFailedBinding((RelativeLayout) rootView, icon, rlContent, tvOk,
          tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
