/*
 * Binds the chat_item_message_list layout to eight final fields: the root plus seven required
 * children. inflate loads the layout and passes the root to bind. bind checks iv_avatar, iv_vip,
 * tv_content, tv_name, tv_time, tv_unreadNum and v_online in that order and throws on the first
 * one that is absent. Only a full set reaches the constructor, which stores the views without
 * checks.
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

public final class ChatItemMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unreadNum;

  /**
   * Typed as plain View, so any view under v_online satisfies the lookup.
   */
  @NonNull
  public final View online;

  public ChatItemMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull ImageView vip, @NonNull TextView content,
      @NonNull TextView name, @NonNull TextView time, @NonNull TextView unreadNum,
      @NonNull View online) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.vip = vip;
    this.content = content;
    this.name = name;
    this.time = time;
    this.unreadNum = unreadNum;
    this.online = online;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's root rather than the parent; a given
    // parent still supplies layout params.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_message_list, parent, false);
    // parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMessageListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = ResourceIds.ViewIds.iv_avatar;
      // The result is cast to the variable's type, so a view under iv_avatar that is not a
      // RoundImageView throws ClassCastException rather than counting as missing.
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_unreadNum;
      TextView unreadNum = ViewBindings.findChildViewById(rootView, id);
      if (unreadNum == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.v_online;
      // Unlike the other lookups here, this one accepts any View subclass, but it still yields
      // null if v_online is absent.
      View online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      // Reached only with all seven children found; a root that is not a LinearLayout fails this
      // cast.
      return new ChatItemMessageListBinding((LinearLayout) rootView, avatar, vip, content, name,
          time, unreadNum, online);
    }
    // getResourceName turns the int id into its package:type/name form. For example, a layout
    // lacking tv_time but holding the four ids checked before it fails here, naming tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
