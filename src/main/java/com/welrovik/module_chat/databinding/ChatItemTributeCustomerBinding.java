/*
 * Binds the chat_item_tribute_customer layout, exposing a gift icon, a description, a give-gift
 * text and a time text under a LinearLayout root. Both inflate overloads inflate that layout
 * detached and hand it to bind. bind looks the four views up in order and constructs the binding
 * only when all exist; otherwise it throws with the resource name of the first missing view.
 */
package com.welrovik.module_chat.databinding;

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

import com.welrovik.module_common.view.FormatTextView;

import resources.ResourceIds;

/**
 * 客户端赠送礼物的页面布局
 *
 */
public final class ChatItemTributeCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView comingTimeText;

  @NonNull
  public final TextView descText;

  /**
   * If tv_giveGift in the layout is not a FormatTextView, the assignment in bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FormatTextView giveGiftText;

  /**
   * Parameter order matches the call in bind, with the description before the give-gift text.
   */
  public ChatItemTributeCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView giftIcon, @NonNull TextView descText,
      @NonNull FormatTextView giveGiftText, @NonNull TextView comingTimeText) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.descText = descText;
    this.giveGiftText = giveGiftText;
    this.comingTimeText = comingTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTributeCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTributeCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout parameters; addView requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layouts.chat_item_tribute_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTributeCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = ResourceIds.ViewIds.iv_gift;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_giveGift;
      FormatTextView giveGiftText = ViewBindings.findChildViewById(rootView, id);
      if (giveGiftText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_msgComingTime;
      TextView comingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (comingTimeText == null) {
        break missingId;
      }

      return new ChatItemTributeCustomerBinding((LinearLayout) rootView, giftIcon, descText,
          giveGiftText, comingTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
