/*
 * Wraps the UPI dialog layout: a RelativeLayout root holding a close icon, a RecyclerView of UPI
 * entries and a "pay with" label. Callers either inflate the layout, which passes the new view
 * straight to bind, or call bind on a view they already have. bind looks up each child by ID and
 * builds the holder only when all three are found.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class CommonDialogUpiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvUpi;

  @NonNull
  public final TextView tvPayWith;

  public CommonDialogUpiBinding(@NonNull RelativeLayout root, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvUpi, @NonNull TextView tvPayWith) {
    this.root = root;
    this.ivClose = ivClose;
    this.rvUpi = rvUpi;
    this.tvPayWith = tvPayWith;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonDialogUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and passing the parent still lets the inflater build
    // layout params that match it. If attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_dialog_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogUpiBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so the exception names the first missing child. For example, if
    // iv_close is absent, its name is reported and rv_upi is never checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_upi;
      RecyclerView rvUpi = ViewBindings.findChildViewById(rootView, id);
      if (rvUpi == null) {
        break missingId;
      }

      id = R.id.tv_payWith;
      TextView tvPayWith = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWith == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new CommonDialogUpiBinding((RelativeLayout) rootView, ivClose, rvUpi, tvPayWith);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
