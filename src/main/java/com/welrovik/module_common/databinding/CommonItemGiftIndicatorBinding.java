/*
 * Wraps a gift-indicator item: a LinearLayout root with one ImageView. inflate creates the view
 * and passes it to bind, which requires the iv_indicator child and throws with its resource name
 * if the child is missing.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class CommonItemGiftIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivIndicator;

  public CommonItemGiftIndicatorBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivIndicator) {
    this.root = root;
    this.ivIndicator = ivIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonItemGiftIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemGiftIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding manually keeps bind working on the same view whether or
    // not it is attached. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.common_item_gift_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemGiftIndicatorBinding bind(@NonNull View rootView) {
    int id = R.id.iv_indicator;
    // A view with this ID that is not an ImageView fails at this assignment with
    // ClassCastException rather than the missing-ID error.
    ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
    if (ivIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // If the root is not a LinearLayout, the cast throws even though the child was found.
    return new CommonItemGiftIndicatorBinding((LinearLayout) rootView, ivIndicator);
  }
}
