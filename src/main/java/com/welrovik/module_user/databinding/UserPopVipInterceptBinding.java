/*
 * Binds the VIP-intercept popup layout to typed final fields for its RelativeLayout root and six
 * children, including an HtmlTextView for the hint. inflate builds the view tree and hands its
 * root to bind. bind looks up the children one by one and creates the binding only if none is
 * missing; otherwise it throws with the missing view's resource name.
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

public final class UserPopVipInterceptBinding implements ViewBinding {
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

  public UserPopVipInterceptBinding(@NonNull RelativeLayout root, @NonNull ImageView iv1,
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
  public static UserPopVipInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopVipInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; attaching happens manually
    // afterwards, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(Resources2.layout.user_pop_vip_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopVipInterceptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv1, iv2, iv_close, rl_content, tv_again, tv_hint, and id is
    // updated before each one, so breaking out leaves id on the first one not found.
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
      // The found view is assigned as HtmlTextView, so a plain TextView under tv_hint would fail
      // here with a ClassCastException.
      HtmlTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, the root type this binding exposes through getRoot.
      return new UserPopVipInterceptBinding((RelativeLayout) rootView, iv1, iv2, ivClose,
          rlContent, tvAgain, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
