/*
 * Binds the user_item_report_reason layout, whose root is a single TextView with no children to
 * look up. Both inflate overloads end in bind, which only checks the root for null and casts it.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.Resources2;

public final class UserItemReportReasonBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public UserItemReportReasonBinding(@NonNull TextView rootView) {
    // The TextView is the whole layout, so it is both the root and the only bound view.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params. A true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemReportReasonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check throws
    // NullPointerException with the message "rootView" when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or this cast throws ClassCastException.
    return new UserItemReportReasonBinding((TextView) rootView);
  }
}
