/*
 * Wraps a gift list item: a LinearLayout root holding a gift image, a diamonds label and a name
 * label, plus a main field. main is not looked up; it is the root itself. inflate creates the view
 * and passes it to bind. bind checks iv_gift, tv_diamonds and tv_name in that order and throws
 * with the first missing ID's name.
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

public final class CommonItemRvGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvName;

  public CommonItemRvGiftBinding(@NonNull LinearLayout root, @NonNull ImageView ivGift,
      @NonNull LinearLayout main, @NonNull TextView tvDiamonds, @NonNull TextView tvName) {
    this.root = root;
    this.ivGift = ivGift;
    this.main = main;
    this.tvDiamonds = tvDiamonds;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonItemRvGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemRvGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached. addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_rv_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemRvGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // main is taken from the root rather than found by ID, so it can never trigger the
      // missing-ID error. Because this cast runs after iv_gift is found, a wrong root type fails
      // here only when iv_gift exists. If iv_gift is missing, the missing-ID error wins.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_diamonds;
      TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // root and main are passed the same view, so both fields refer to one LinearLayout.
      return new CommonItemRvGiftBinding((LinearLayout) rootView, ivGift, main, tvDiamonds, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
