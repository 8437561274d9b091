/*
 * Binds a layout whose root is a single TextView; bind casts that root and stores it twice, as
 * rootView and as leftText, so both fields refer to the same view. Callers inflate it, optionally
 * into a parent, or wrap an existing TextView.
 */
package com.welrovik.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrovik.module_base.AppResources;

public final class SuperActionBarCommonLeftRightTxtBtnBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView leftText;

  public SuperActionBarCommonLeftRightTxtBtnBinding(@NonNull TextView rootView,
      @NonNull TextView leftText) {
    this.rootView = rootView;
    this.leftText = leftText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperActionBarCommonLeftRightTxtBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperActionBarCommonLeftRightTxtBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout params; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(AppResources.Layout.super_action_bar_common_left_right_txt_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperActionBarCommonLeftRightTxtBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView throws ClassCastException here.
    TextView leftText = (TextView) rootView;

    return new SuperActionBarCommonLeftRightTxtBtnBinding(leftText, leftText);
  }
}
