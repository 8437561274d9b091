/*
 * Binds the ask-for-tribute item layout: a LinearLayout root with one ImageView and two TextViews,
 * all required. bind looks the three children up in a fixed order and stops at the first one that
 * is missing. It then throws a NullPointerException naming that id. Both inflate overloads end in
 * bind, so every binding they return holds non-null views.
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

import resources.ResourceIds;

public final class ChatItemAskForTributeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPresent;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvGive;

  public ChatItemAskForTributeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPresent, @NonNull TextView tvDiamond, @NonNull TextView tvGive) {
    this.rootView = rootView;
    this.ivPresent = ivPresent;
    this.tvDiamond = tvDiamond;
    this.tvGive = tvGive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAskForTributeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one. For example, if iv_present
    // is found but tv_diamond is not, the break leaves id equal to the tv_diamond id, tv_give is
    // never searched, and the message names tv_diamond.
    missingId: {
      id = ResourceIds.ViewIds.iv_present;
      ImageView ivPresent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPresent == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_diamond;
      TextView tvDiamond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_give;
      TextView tvGive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. If bind is handed a root of another
      // type, it throws ClassCastException here, after all the child lookups have succeeded.
      return new ChatItemAskForTributeBinding((LinearLayout) rootView, ivPresent, tvDiamond, tvGive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatItemAskForTributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAskForTributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the layout is inflated detached and added by hand, so the returned
    // root is the layout's own root and not the parent.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_ask_for_tribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
