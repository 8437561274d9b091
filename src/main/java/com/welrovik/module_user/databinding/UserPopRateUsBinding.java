/*
 * Binds the rate-us popup layout, whose root is a LinearLayout, to typed final fields including a
 * RecyclerView and a submit TextView. Both inflate overloads end in bind, which resolves six
 * children in a fixed order and only then calls the constructor. The first child not found stops
 * the search and raises a NullPointerException carrying its resource name.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import u4.Resources2;

public final class UserPopRateUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvRate;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  public UserPopRateUsBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rvRate, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.rlContent = rlContent;
    this.rvRate = rvRate;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserPopRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand instead, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(Resources2.layout.user_pop_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopRateUsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, and because id is
    // assigned before every search, id then identifies the first missing view, for example rv_rate
    // when the first three are found.
    missingId: {
      id = Resources2.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = Resources2.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = Resources2.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = Resources2.id.rv_rate;
      RecyclerView rvRate = ViewBindings.findChildViewById(rootView, id);
      if (rvRate == null) {
        break missingId;
      }

      id = Resources2.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = Resources2.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top element is one; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new UserPopRateUsBinding((LinearLayout) rootView, ivClose, ivTop, rlContent, rvRate,
          tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
