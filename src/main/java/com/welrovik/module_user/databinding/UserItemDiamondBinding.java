/*
 * Binds the user_item_diamond layout, a RelativeLayout root with an ImageView, a LinearLayout, two
 * AppCompatTextViews and a TextView, to an object with a final field per view. inflate creates the
 * root and hands it to bind. bind resolves the five children in order and returns a complete
 * binding, or throws a NullPointerException naming the first absent id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import u4.Resources2;

public final class UserItemDiamondBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodIcon;

  @NonNull
  public final LinearLayout llNamePrice;

  @NonNull
  public final AppCompatTextView tvDiamondNum;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * tvDiamondNum and tvLabel share the AppCompatTextView type, so passing them in swapped order
   * compiles but binds each field to the other view.
   */
  public UserItemDiamondBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGoodIcon,
      @NonNull LinearLayout llNamePrice, @NonNull AppCompatTextView tvDiamondNum,
      @NonNull TextView tvGoodPrice, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.ivGoodIcon = ivGoodIcon;
    this.llNamePrice = llNamePrice;
    this.tvDiamondNum = tvDiamondNum;
    this.tvGoodPrice = tvGoodPrice;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root itself; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemDiamondBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the failed lookup: with iv_good_icon and ll_name_price found but
    // tv_diamond_num absent, the message names tv_diamond_num, and tv_good_price and tv_label go
    // unchecked.
    missingId: {
      id = Resources2.Ids.iv_good_icon;
      ImageView ivGoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodIcon == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_name_price;
      LinearLayout llNamePrice = ViewBindings.findChildViewById(rootView, id);
      if (llNamePrice == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_diamond_num;
      // The found view is cast to AppCompatTextView on assignment, so another view class under
      // this id throws ClassCastException.
      AppCompatTextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_good_price;
      TextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView must be a RelativeLayout for the
      // cast.
      return new UserItemDiamondBinding((RelativeLayout) rootView, ivGoodIcon, llNamePrice,
          tvDiamondNum, tvGoodPrice, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
