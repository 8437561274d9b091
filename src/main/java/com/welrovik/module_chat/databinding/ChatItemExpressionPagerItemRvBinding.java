/*
 * Binds a single emoji cell layout, a LinearLayout root with one required TextView. inflate
 * creates the cell and passes its root to bind, which finds the TextView by id and returns a
 * binding holding both views. If the TextView is absent, bind throws a NullPointerException that
 * names its id.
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

public final class ChatItemExpressionPagerItemRvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEmoji;

  public ChatItemExpressionPagerItemRvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmoji) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemExpressionPagerItemRvBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break can fire only for tv_emoji, so the error always names that
    // id.
    missingId: {
      id = ResourceIds.ViewIds.tv_emoji;
      TextView tvEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's root type. A root of any other type
      // throws ClassCastException here.
      return new ChatItemExpressionPagerItemRvBinding((LinearLayout) rootView, tvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatItemExpressionPagerItemRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemExpressionPagerItemRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new view tree, so every cell gets its own binding and its own views.
    // Nothing is shared between calls.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_expression_pager_item_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
