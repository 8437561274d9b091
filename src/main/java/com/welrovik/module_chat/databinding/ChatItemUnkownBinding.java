/*
 * Binds the chat_item_unkown layout, holding only a message content layout and a time text beneath
 * a LinearLayout root. The inflate overloads inflate the layout and pass the root to bind, which
 * requires both views and throws naming the first one absent.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;

public final class ChatItemUnkownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView comingTimeText;

  @NonNull
  public final LinearLayout msgContentLayout;

  /**
   * bind supplies the content layout before the time text, matching this order.
   */
  public ChatItemUnkownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout msgContentLayout, @NonNull TextView comingTimeText) {
    this.rootView = rootView;
    this.msgContentLayout = msgContentLayout;
    this.comingTimeText = comingTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemUnkownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemUnkownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(ResourceIds.Layouts.chat_item_unkown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemUnkownBinding bind(@NonNull View rootView) {
    int id;
    // With ll_msgContent missing, the block breaks before tv_msgComingTime is checked, so only
    // ll_msgContent is reported.
    missingId: {
      id = ResourceIds.ViewIds.ll_msgContent;
      LinearLayout msgContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_msgComingTime;
      TextView comingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (comingTimeText == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws.
      return new ChatItemUnkownBinding((LinearLayout) rootView, msgContentLayout, comingTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
