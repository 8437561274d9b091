/*
 * Binds the home_item_hot layout, a RelativeLayout root holding eleven required child views: a
 * FrameLayout, a ShapedImageView, four ImageViews, a LinearLayout and four TextViews. inflate
 * creates the layout and hands its root to bind, and bind can also be called on a view inflated
 * elsewhere, such as a list item. bind resolves every child by id before building the instance. If
 * any child is absent, no instance is created and a NullPointerException reports the missing id.
 */
package com.welrovik.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.ShapedImageView;

import res.R;

public final class HomeItemHotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHi;

  @NonNull
  public final ShapedImageView ivBg;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  /**
   * Assigns all twelve references unchecked; bind is where each one is proved non-null before this
   * runs.
   */
  public HomeItemHotBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flHi,
      @NonNull ShapedImageView ivBg, @NonNull ImageView ivGender, @NonNull ImageView ivHi,
      @NonNull ImageView ivMsg, @NonNull ImageView ivVip, @NonNull LinearLayout llName,
      @NonNull TextView tvAge, @NonNull TextView tvDistance, @NonNull TextView tvName,
      @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.flHi = flHi;
    this.ivBg = ivBg;
    this.ivGender = ivGender;
    this.ivHi = ivHi;
    this.ivMsg = ivMsg;
    this.ivVip = ivVip;
    this.llName = llName;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root itself, so callers need no cast when adding it to a parent
    // or container.
    return rootView;
  }

  @NonNull
  public static HomeItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes have nothing to build layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflated root, not the parent, comes back for bind.
    // Attaching is then done by hand with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemHotBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Each of the eleven lookups sets id and then tries findChildViewById; the first null ends the
    // block early. For example, if iv_gender and tv_age are both missing, the break after
    // iv_gender happens first, so only iv_gender is reported.
    missingId: {
      id = R.id.fl_hi;
      FrameLayout flHi = ViewBindings.findChildViewById(rootView, id);
      if (flHi == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast needs the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new HomeItemHotBinding((RelativeLayout) rootView, flHi, ivBg, ivGender, ivHi, ivMsg,
          ivVip, llName, tvAge, tvDistance, tvName, tvOnline);
    }
    // Turns the id left from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
