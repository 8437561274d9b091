/*
 * Binds the account login screen: an ImageView login button and two text inputs under a
 * FrameLayout root. Both inflate overloads build the layout and pass its root to bind, which finds
 * the three children by ID in order and throws on the first missing one.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class UserActivityLoginAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found through R.id.btn_login and typed as ImageView, so the layout view with that ID must be
   * an ImageView or binding fails with a ClassCastException.
   */
  @NonNull
  public final ImageView loginButton;

  @NonNull
  public final EditText accountNumberInput;

  @NonNull
  public final EditText passwordInput;

  public UserActivityLoginAccountBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView loginButton, @NonNull EditText accountNumberInput,
      @NonNull EditText passwordInput) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.accountNumberInput = accountNumberInput;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching, if asked, happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // If et_pwd alone is missing, the first two lookups succeed and the exception names et_pwd.
    missingId: {
      id = R.id.btn_login;
      ImageView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.et_account_number;
      EditText accountNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberInput == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new UserActivityLoginAccountBinding((FrameLayout) rootView, loginButton,
          accountNumberInput, passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
