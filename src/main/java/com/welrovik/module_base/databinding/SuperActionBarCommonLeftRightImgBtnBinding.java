/*
 * Binds a layout whose root is a single ImageButton, so the binding holds only that view and needs
 * no child lookups. inflate creates it, optionally adding it to a parent, and bind wraps an
 * existing view.
 */
package com.welrovik.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrovik.module_base.AppResources;

public final class SuperActionBarCommonLeftRightImgBtnBinding implements ViewBinding {
  @NonNull
  public final ImageButton rootView;

  public SuperActionBarCommonLeftRightImgBtnBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperActionBarCommonLeftRightImgBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperActionBarCommonLeftRightImgBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent because the button is added by hand after
    // being inflated against that parent.
    View root = inflater.inflate(AppResources.Layout.super_action_bar_common_left_right_img_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperActionBarCommonLeftRightImgBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when given a view that is not an ImageButton.
    return new SuperActionBarCommonLeftRightImgBtnBinding((ImageButton) rootView);
  }
}
