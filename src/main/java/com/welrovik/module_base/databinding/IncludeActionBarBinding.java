/*
 * Binds the action-bar include layout, whose root view is itself the SuperActionBar, so both
 * fields of the binding hold the same view. Inflation always ends in bind, which checks and casts
 * that root.
 */
package com.welrovik.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrovik.module_base.AppResources;
import com.welrovik.module_base.view.SuperActionBar;

public final class IncludeActionBarBinding implements ViewBinding {
  @NonNull
  public final SuperActionBar rootView;

  @NonNull
  public final SuperActionBar primaryActionBar;

  public IncludeActionBarBinding(@NonNull SuperActionBar rootView,
      @NonNull SuperActionBar primaryActionBar) {
    this.rootView = rootView;
    this.primaryActionBar = primaryActionBar;
  }

  @Override
  @NonNull
  public SuperActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params for the
    // root; adding it afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.Layout.include_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActionBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a SuperActionBar.
    SuperActionBar primaryActionBar = (SuperActionBar) rootView;

    return new IncludeActionBarBinding(primaryActionBar, primaryActionBar);
  }
}
