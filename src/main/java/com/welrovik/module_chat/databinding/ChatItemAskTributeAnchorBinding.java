/*
 * Binds the anchor's ask-tribute item layout: a LinearLayout root holding a RecyclerView, a
 * FormatTextView and a TextView, all required. bind resolves the three children by id in order and
 * builds the binding only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id it could not find. The inflate overloads inflate the layout and pass its
 * root to bind.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.FormatTextView;

import resources.ResourceIds;

public final class ChatItemAskTributeAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final FormatTextView tvHopeGift;

  @NonNull
  public final TextView tvMsgComingTime;

  public ChatItemAskTributeAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGift, @NonNull FormatTextView tvHopeGift,
      @NonNull TextView tvMsgComingTime) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.tvHopeGift = tvHopeGift;
    this.tvMsgComingTime = tvMsgComingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAskTributeAnchorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ViewIds.rv_gift;
      RecyclerView rvGift = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_hopeGift;
      // The lookup matches by id alone. If the view at tv_hopeGift is not a FormatTextView, the
      // cast throws ClassCastException rather than the missing-view error.
      FormatTextView tvHopeGift = (FormatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGift == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_msgComingTime;
      TextView tvMsgComingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgComingTime == null) {
        break missingId;
      }

      return new ChatItemAskTributeAnchorBinding((LinearLayout) rootView, rvGift, tvHopeGift,
          tvMsgComingTime);
    }
    // This line is reached only through a break. id then names the failed lookup: rv_gift,
    // tv_hopeGift or tv_msgComingTime, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatItemAskTributeAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAskTributeAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, because the parent is only
    // dereferenced when attaching.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_ask_tribute_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
