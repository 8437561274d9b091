/*
 * Binds the bottom-sheet include layout, which exposes only its root view and needs no child
 * lookups; callers either inflate it, optionally into a parent, or wrap an existing view with
 * bind.
 */
package com.welrovik.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrovik.module_base.AppResources;

public final class IncludeDialogBottomSheetViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public IncludeDialogBottomSheetViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added by hand after being
    // inflated against the parent only for its layout params.
    View root = inflater.inflate(AppResources.Layout.include_dialog_bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogBottomSheetViewBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeDialogBottomSheetViewBinding(rootView);
  }
}
