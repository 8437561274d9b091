/*
 * Binds a layout whose root is itself a single TextView, so bind performs no child lookups and
 * both fields refer to that same view. inflate creates the view and passes it to bind.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import u4.Resources2;

public final class UserRegisterStep2ActionBarRightBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView textView;

  public UserRegisterStep2ActionBarRightBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.root = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static UserRegisterStep2ActionBarRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRegisterStep2ActionBarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.layout.user_register_step2_action_bar_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRegisterStep2ActionBarRightBinding bind(@NonNull View rootView) {
    // Checks rootView for null explicitly, since with no child lookups nothing else would fail
    // early; the exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with a ClassCastException.
    TextView textView = (TextView) rootView;

    return new UserRegisterStep2ActionBarRightBinding((TextView) rootView, textView);
  }
}
