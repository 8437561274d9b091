/*
 * Binds the user_fragment_mine layout to an object with a RelativeLayout root and sixteen child
 * views held as final fields. The children mix LinearLayouts, ImageViews, TextViews,
 * AppCompatTextViews, a RoundImageView and a plain View. inflate creates the root and passes it to
 * bind, which resolves every child by id in one fixed sequence. Any absent id stops the sequence
 * and raises a NullPointerException naming that id, so a binding only exists with all sixteen
 * views present. Adding a view means a new field, constructor parameter, lookup step and
 * constructor argument, all in the same order.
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

import com.welrovik.module_common.view.RoundImageView;

import u4.Resources2;

public final class UserFragmentMineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivMineHead;

  @NonNull
  public final ImageView ivMineVipLabel;

  /**
   * Held as a TextView, and bind looks up the iv_sign id with that type.
   */
  @NonNull
  public final TextView ivSign;

  @NonNull
  public final LinearLayout llMineDiamondCard;

  @NonNull
  public final LinearLayout llMineMyGiftCard;

  @NonNull
  public final LinearLayout llMineNickname;

  /**
   * Held as an ImageView, as is llUnreadMsg below, so callers get ImageView methods on both
   * despite their ll prefix.
   */
  @NonNull
  public final ImageView llMineSetting;

  @NonNull
  public final LinearLayout llMineVipCard;

  @NonNull
  public final LinearLayout llMineVisitorsCard;

  @NonNull
  public final ImageView llUnreadMsg;

  @NonNull
  public final TextView tvMineDiamondCard;

  @NonNull
  public final AppCompatTextView tvMineMyGiftCard;

  @NonNull
  public final TextView tvMineNickname;

  @NonNull
  public final AppCompatTextView tvMineVipCard;

  @NonNull
  public final TextView tvMineVisitorsCard;

  /**
   * A plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Takes seventeen parameters in field order; several share a type (five LinearLayouts, three
   * ImageViews, four TextViews), so swapping two such arguments still compiles but binds the wrong
   * views.
   */
  public UserFragmentMineBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivMineHead, @NonNull ImageView ivMineVipLabel,
      @NonNull TextView ivSign, @NonNull LinearLayout llMineDiamondCard,
      @NonNull LinearLayout llMineMyGiftCard, @NonNull LinearLayout llMineNickname,
      @NonNull ImageView llMineSetting, @NonNull LinearLayout llMineVipCard,
      @NonNull LinearLayout llMineVisitorsCard, @NonNull ImageView llUnreadMsg,
      @NonNull TextView tvMineDiamondCard, @NonNull AppCompatTextView tvMineMyGiftCard,
      @NonNull TextView tvMineNickname, @NonNull AppCompatTextView tvMineVipCard,
      @NonNull TextView tvMineVisitorsCard, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivMineHead = ivMineHead;
    this.ivMineVipLabel = ivMineVipLabel;
    this.ivSign = ivSign;
    this.llMineDiamondCard = llMineDiamondCard;
    this.llMineMyGiftCard = llMineMyGiftCard;
    this.llMineNickname = llMineNickname;
    this.llMineSetting = llMineSetting;
    this.llMineVipCard = llMineVipCard;
    this.llMineVisitorsCard = llMineVisitorsCard;
    this.llUnreadMsg = llUnreadMsg;
    this.tvMineDiamondCard = tvMineDiamondCard;
    this.tvMineMyGiftCard = tvMineMyGiftCard;
    this.tvMineNickname = tvMineNickname;
    this.tvMineVipCard = tvMineVipCard;
    this.tvMineVisitorsCard = tvMineVisitorsCard;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; when attachToParent is true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(Resources2.LayoutIds.user_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break skips the constructor call with id holding the lookup that just failed. For example,
    // with the first three views found and ll_mine_diamond_card absent, the error names
    // ll_mine_diamond_card and the remaining twelve ids are never checked.
    missingId: {
      id = Resources2.Ids.iv_mine_head;
      // Each assignment casts the found view to the local's type, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      RoundImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_mine_vip_label;
      ImageView ivMineVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMineVipLabel == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_sign;
      TextView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_mine_diamond_card;
      LinearLayout llMineDiamondCard = ViewBindings.findChildViewById(rootView, id);
      if (llMineDiamondCard == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_mine_my_gift_card;
      LinearLayout llMineMyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (llMineMyGiftCard == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_mine_nickname;
      LinearLayout llMineNickname = ViewBindings.findChildViewById(rootView, id);
      if (llMineNickname == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_mine_setting;
      ImageView llMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (llMineSetting == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_mine_vip_card;
      LinearLayout llMineVipCard = ViewBindings.findChildViewById(rootView, id);
      if (llMineVipCard == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_mine_visitors_card;
      LinearLayout llMineVisitorsCard = ViewBindings.findChildViewById(rootView, id);
      if (llMineVisitorsCard == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_unread_msg;
      ImageView llUnreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (llUnreadMsg == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_mine_diamond_card;
      TextView tvMineDiamondCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMineDiamondCard == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_mine_my_gift_card;
      AppCompatTextView tvMineMyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMyGiftCard == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_mine_nickname;
      TextView tvMineNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNickname == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_mine_vip_card;
      AppCompatTextView tvMineVipCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVipCard == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_mine_visitors_card;
      TextView tvMineVisitorsCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVisitorsCard == null) {
        break missingId;
      }

      id = Resources2.Ids.view_status;
      // Typed only as View, so any class of view under view_status is accepted.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the arguments follow the
      // constructor's parameter order.
      return new UserFragmentMineBinding((RelativeLayout) rootView, ivMineHead, ivMineVipLabel,
          ivSign, llMineDiamondCard, llMineMyGiftCard, llMineNickname, llMineSetting,
          llMineVipCard, llMineVisitorsCard, llUnreadMsg, tvMineDiamondCard, tvMineMyGiftCard,
          tvMineNickname, tvMineVipCard, tvMineVisitorsCard, viewStatus);
    }
    // Formats the failing id as its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
