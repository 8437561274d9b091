/*
 * Wraps the image-browser indicator layout: a FrameLayout root with a single indicator TextView.
 * inflate creates the view and passes it to bind, which finds the text view by ID and throws if it
 * is absent.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class CommonImageBrowserIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvIndicator;

  public CommonImageBrowserIndicatorBinding(@NonNull FrameLayout root,
      @NonNull TextView tvIndicator) {
    this.root = root;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonImageBrowserIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageBrowserIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and the parent is only used for layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.common_image_browser_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImageBrowserIndicatorBinding bind(@NonNull View rootView) {
    // There is only one child, so the missing-ID error is thrown inline instead of through a
    // labeled block.
    int id = R.id.tv_indicator;
    TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
    if (tvIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes after the child lookup, so a missing tv_indicator is reported before any
    // wrong root type is detected.
    return new CommonImageBrowserIndicatorBinding((FrameLayout) rootView, tvIndicator);
  }
}
