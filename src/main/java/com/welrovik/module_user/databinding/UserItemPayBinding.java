/*
 * Binds the user_item_pay layout, a LinearLayout with a pay-method image and a selection image,
 * and exposes both as final fields. inflate hands the root to bind. bind finds the two children by
 * id, or throws with the name of the one it could not find.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Resources2;

public final class UserItemPayBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to LinearLayout. getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the child with id iv_pay_method. selectIcon holds iv_select.
   */
  @NonNull
  public final ImageView payMethodIcon;

  @NonNull
  public final ImageView selectIcon;

  public UserItemPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView payMethodIcon,
      @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.payMethodIcon = payMethodIcon;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. The manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // iv_pay_method is tried before iv_select, so if both are absent only iv_pay_method appears in
    // the error.
    missingId: {
      id = Resources2.Ids.iv_pay_method;
      ImageView payMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (payMethodIcon == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new UserItemPayBinding((LinearLayout) rootView, payMethodIcon, selectIcon);
    }
    // getResourceName turns the failing id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
