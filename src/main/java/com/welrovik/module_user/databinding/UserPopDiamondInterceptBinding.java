/*
 * Binds the diamond-intercept popup layout to typed, final view fields. The inflate methods
 * inflate the layout and pass its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves six child views in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws, naming the first absent ID.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.HtmlTextView;

import u4.Resources2;

public final class UserPopDiamondInterceptBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final HtmlTextView tvHint;

  public UserPopDiamondInterceptBinding(@NonNull RelativeLayout root, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivClose, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvAgain, @NonNull HtmlTextView tvHint) {
    this.root = root;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.tvAgain = tvAgain;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserPopDiamondInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopDiamondInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root, while attaching is
    // done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(Resources2.layout.user_pop_diamond_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopDiamondInterceptBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result that breaks out of this block leaves id
    // holding the missing view's ID; with iv1 and iv2 found but iv_close absent, the message names
    // iv_close.
    missingId: {
      id = Resources2.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = Resources2.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = Resources2.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = Resources2.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = Resources2.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = Resources2.id.tv_hint;
      HtmlTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another top-level type fails here
      // with a ClassCastException.
      return new UserPopDiamondInterceptBinding((RelativeLayout) rootView, iv1, iv2, ivClose,
          rlContent, tvAgain, tvHint);
    }
    // Reached only by a break; the numeric ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
