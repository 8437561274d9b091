/*
 * Binds the common_dialog_common layout, exposing its title text, a content container and cancel
 * and confirm buttons as typed fields. inflate builds the tree and calls bind, which looks up the
 * four children in order and throws NullPointerException naming the first missing id, so callers
 * get either every field set or an exception.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class CommonDialogCommonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * rlContent is a LinearLayout, so views added to it are stacked in its orientation.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvTitle;

  public CommonDialogCommonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull LinearLayout rlContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params without attaching, so bind gets the layout root
    // itself.
    View root = inflater.inflate(AppResources.LayoutRes.common_dialog_common, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left set to that view's id; for example a layout
    // lacking tv_title passes the three button and content checks and then reports tv_title.
    missingId: {
      id = AppResources.IdRes2.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.IdRes2.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.IdRes2.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = AppResources.IdRes2.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the dialog layout's root to be a FrameLayout; another root type throws
      // ClassCastException after all four lookups succeed.
      return new CommonDialogCommonBinding((FrameLayout) rootView, btnCancel, btnConfirm, rlContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
