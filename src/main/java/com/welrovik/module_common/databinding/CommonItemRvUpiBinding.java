/*
 * Wraps a UPI app list item: a LinearLayout root with a logo image and an app-name label. inflate
 * creates the view and passes it to bind. bind requires iv_logo, then tv_appName, and builds the
 * holder only if both are found.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class CommonItemRvUpiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  public CommonItemRvUpiBinding(@NonNull LinearLayout root, @NonNull ImageView ivLogo,
      @NonNull TextView tvAppName) {
    this.root = root;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonItemRvUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemRvUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. Manual attaching requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_rv_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemRvUpiBinding bind(@NonNull View rootView) {
    int id;
    // If iv_logo is missing, the block exits with id still set to iv_logo, so tv_appName is never
    // looked up and only the logo's name is reported.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_appName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The RelativeLayout-versus-LinearLayout check happens here. A root of another type throws
      // ClassCastException even when both children exist.
      return new CommonItemRvUpiBinding((LinearLayout) rootView, ivLogo, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
