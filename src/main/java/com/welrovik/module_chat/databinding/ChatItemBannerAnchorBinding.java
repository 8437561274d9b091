/*
 * Binds the anchor banner item layout: a LinearLayout root with two ImageViews, a RoundImageView
 * and a TextView, all required. bind looks them up in the order ivChat, ivIcon, ivVideo, tvName.
 * At the first missing one it jumps to a single error path that throws a NullPointerException with
 * that view's resource name. The inflate overloads inflate the layout, optionally attach it to a
 * parent, and then call bind on the root.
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

import com.welrovik.module_common.view.RoundImageView;

import resources.ResourceIds;

public final class ChatItemBannerAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvName;

  public ChatItemBannerAnchorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChat,
      @NonNull RoundImageView ivIcon, @NonNull ImageView ivVideo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivIcon = ivIcon;
    this.ivVideo = ivVideo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBannerAnchorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ivChat is missing, the block exits before any later id is tried. With four lookups, the
      // reported id is always the earliest one that fails.
      id = ResourceIds.ViewIds.iv_chat;
      ImageView ivChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_icon;
      RoundImageView ivIcon = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_video;
      ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This point is reached only when all four lookups have returned non-null. Casting the root
      // to LinearLayout throws ClassCastException for any other root type.
      return new ChatItemBannerAnchorBinding((LinearLayout) rootView, ivChat, ivIcon, ivVideo,
          tvName);
    }
    // getResourceName resolves id against rootView's resources, so the message shows the readable
    // name of the missing view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatItemBannerAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBannerAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_banner_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
