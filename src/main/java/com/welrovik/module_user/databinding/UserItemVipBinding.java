/*
 * Binds the user_item_vip layout, a RelativeLayout that holds a name-and-price container, three
 * AppCompatTextView children, and a label view, and exposes all five as final fields. inflate
 * creates the root and hands it to bind. bind checks the children in order and throws
 * NullPointerException naming the first id it cannot find. Nothing else ever reassigns the fields
 * after the constructor.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Resources2;

public final class UserItemVipBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to RelativeLayout. getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the child with id ll_name_price.
   */
  @NonNull
  public final LinearLayout namePriceLayout;

  /**
   * goodDollar, goodName and goodPrice hold tv_good_dollar, tv_good_name and tv_good_price, all
   * typed as AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView goodDollar;

  @NonNull
  public final AppCompatTextView goodName;

  @NonNull
  public final AppCompatTextView goodPrice;

  /**
   * Holds the child with id tv_label. Unlike the three above, it is typed only as TextView.
   */
  @NonNull
  public final TextView labelText;

  /**
   * Stores the references unchecked, so calling this directly skips the lookups done by bind.
   */
  public UserItemVipBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout namePriceLayout, @NonNull AppCompatTextView goodDollar,
      @NonNull AppCompatTextView goodName, @NonNull AppCompatTextView goodPrice,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.namePriceLayout = namePriceLayout;
    this.goodDollar = goodDollar;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The five ids are tried in field order. If the dollar and the label views are both absent,
    // the message names tv_good_dollar.
    missingId: {
      id = Resources2.Ids.ll_name_price;
      LinearLayout namePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (namePriceLayout == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_good_dollar;
      // If the view with tv_good_dollar is not an AppCompatTextView, this assignment throws
      // ClassCastException rather than breaking out. The same holds for tv_good_name and
      // tv_good_price.
      AppCompatTextView goodDollar = ViewBindings.findChildViewById(rootView, id);
      if (goodDollar == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_good_name;
      AppCompatTextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_good_price;
      AppCompatTextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new UserItemVipBinding((RelativeLayout) rootView, namePriceLayout, goodDollar,
          goodName, goodPrice, labelText);
    }
    // The id left over from the failed lookup is turned into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
