/*
 * Binds the phone-binding dialog layout to typed final fields: a FrameLayout root holding two
 * EditText inputs, a close icon, a ProgressBar, several TextViews and a MyBindingSpinner. Either
 * inflate overload inflates the layout and calls bind. bind resolves eight children in a fixed
 * order and builds the binding only after all are found. The first missing child ends the search
 * with a NullPointerException naming its resource.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_base.view.MyBindingSpinner;

import u4.Resources2;

public final class UserShowBindingPhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final MyBindingSpinner tvSpinner;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes nine views with no validation; going through bind is what ensures they are non-null and
   * come from one inflated tree.
   */
  public UserShowBindingPhoneBinding(@NonNull FrameLayout root, @NonNull EditText etCode,
      @NonNull EditText etView, @NonNull ImageView ivClose, @NonNull ProgressBar progress,
      @NonNull TextView tvOk, @NonNull TextView tvSendCode, @NonNull MyBindingSpinner tvSpinner,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.etCode = etCode;
    this.etView = etView;
    this.ivClose = ivClose;
    this.progress = progress;
    this.tvOk = tvOk;
    this.tvSendCode = tvSendCode;
    this.tvSpinner = tvSpinner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserShowBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserShowBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only when attachToParent is set, which
    // then needs a non-null parent.
    View root = inflater.inflate(Resources2.layout.user_show_binding_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserShowBindingPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it on the first absent
    // view; with et_code through tv_ok present but tv_send_code missing, the message names
    // tv_send_code.
    missingId: {
      id = Resources2.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = Resources2.id.et_view;
      EditText etView = ViewBindings.findChildViewById(rootView, id);
      if (etView == null) {
        break missingId;
      }

      id = Resources2.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = Resources2.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = Resources2.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = Resources2.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = Resources2.id.tv_spinner;
      // MyBindingSpinner is assigned directly from the generic lookup, so the view under
      // tv_spinner must be that class or the assignment throws a ClassCastException.
      MyBindingSpinner tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      id = Resources2.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, matching the type getRoot returns.
      return new UserShowBindingPhoneBinding((FrameLayout) rootView, etCode, etView, ivClose,
          progress, tvOk, tvSendCode, tvSpinner, tvTitle);
    }
    // Reached only through a break; the resource name replaces the raw ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
