/*
 * Binds the user_item_rate_us layout, a LinearLayout with a single rate image, and exposes that
 * image as a final field. inflate passes the new root to bind, which either returns the binding or
 * throws with the missing id's resource name.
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

public final class UserItemRateUsBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to LinearLayout. getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the child with id iv_rate.
   */
  @NonNull
  public final ImageView rateIcon;

  public UserItemRateUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView rateIcon) {
    this.rootView = rootView;
    this.rateIcon = rateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemRateUsBinding bind(@NonNull View rootView) {
    // There is only one required child, so the lookup and its failure path sit inline with no
    // labeled block.
    int id = Resources2.Ids.iv_rate;
    ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
    if (rateIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return new UserItemRateUsBinding((LinearLayout) rootView, rateIcon);
  }
}
