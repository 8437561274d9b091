/*
 * Holds typed references to the user_item_visitor_vip layout: a LinearLayout root plus eight
 * children, an ImageView for iv_country, a RoundImageView for iv_head, a FrameLayout for iv_video
 * and TextViews for distance, gender, nickname, online and sign. inflate builds the tree from the
 * layout and bind resolves every child in a fixed order; the resulting holder is immutable, with
 * all fields final and non-null once construction succeeds.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;

import res.Resources2;

public final class UserItemVisitorVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final RoundImageView ivHead;

  /**
   * Typed as FrameLayout; the assignment in bind fails with ClassCastException if the layout
   * declares another view type under iv_video.
   */
  @NonNull
  public final FrameLayout ivVideo;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSign;

  public UserItemVisitorVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountry,
      @NonNull RoundImageView ivHead, @NonNull FrameLayout ivVideo, @NonNull TextView tvDistance,
      @NonNull TextView tvGender, @NonNull TextView tvNickname, @NonNull TextView tvOnline,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivHead = ivHead;
    this.ivVideo = ivVideo;
    this.tvDistance = tvDistance;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVisitorVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVisitorVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root while attach stays false;
    // attachToParent true with a null parent reaches parent.addView and fails there.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_visitor_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVisitorVipBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and stop at the first missing view, so only one missing
    // ID is reported even if several are absent; id is updated before each lookup to make that
    // report accurate.
    missingId: {
      id = Resources2.Ids.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_head;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_video;
      FrameLayout ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      return new UserItemVisitorVipBinding((LinearLayout) rootView, ivCountry, ivHead, ivVideo,
          tvDistance, tvGender, tvNickname, tvOnline, tvSign);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message;
    // the error is raised as NullPointerException rather than a lookup-specific type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
