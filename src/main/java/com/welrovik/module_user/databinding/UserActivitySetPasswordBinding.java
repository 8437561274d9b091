/*
 * Binds user_activity_set_password: a LinearLayout root with three EditTexts and one TextView.
 * Both inflate overloads funnel into bind, which resolves the four ids in order. It returns an
 * instance only when each view is present, and otherwise throws a NullPointerException that names
 * the missing id.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import u4.R;

public final class UserActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from et_again_password; no check that its text matches newPasswordEdit is made here.
   */
  @NonNull
  public final EditText againPasswordEdit;

  @NonNull
  public final EditText currentPasswordEdit;

  @NonNull
  public final EditText newPasswordEdit;

  /**
   * A separate view from currentPasswordEdit, found under tv_current_password; bind requires both
   * to exist.
   */
  @NonNull
  public final TextView currentPasswordText;

  public UserActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText againPasswordEdit, @NonNull EditText currentPasswordEdit,
      @NonNull EditText newPasswordEdit, @NonNull TextView currentPasswordText) {
    this.rootView = rootView;
    this.againPasswordEdit = againPasswordEdit;
    this.currentPasswordEdit = currentPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.currentPasswordText = currentPasswordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the root is added to it just
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes the reported id: with et_new_password and tv_current_password both
    // absent, the error names et_new_password.
    missingId: {
      id = R.id.et_again_password;
      EditText againPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (againPasswordEdit == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      EditText currentPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEdit == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEdit == null) {
        break missingId;
      }

      id = R.id.tv_current_password;
      TextView currentPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordText == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if the layout root is of
      // another type.
      return new UserActivitySetPasswordBinding((LinearLayout) rootView, againPasswordEdit,
          currentPasswordEdit, newPasswordEdit, currentPasswordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
