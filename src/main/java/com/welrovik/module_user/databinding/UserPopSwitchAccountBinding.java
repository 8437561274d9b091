/*
 * Binds the switch-account popup layout to three typed final fields under a LinearLayout root.
 * Inflating ends in bind, which finds rl_content, tv_cancel and tv_switch in that order and throws
 * with the first missing view's resource name, so a binding built by bind holds no null view.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import u4.Resources2;

public final class UserPopSwitchAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up as a LinearLayout, so the view with this ID in the layout must be one for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSwitch;

  public UserPopSwitchAccountBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rlContent, @NonNull TextView tvCancel, @NonNull TextView tvSwitch) {
    this.root = root;
    this.rlContent = rlContent;
    this.tvCancel = tvCancel;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserPopSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added manually afterwards, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(Resources2.layout.user_pop_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopSwitchAccountBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the view just searched, so the error names
    // that view.
    missingId: {
      id = Resources2.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = Resources2.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = Resources2.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      return new UserPopSwitchAccountBinding((LinearLayout) rootView, rlContent, tvCancel,
          tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
