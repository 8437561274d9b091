/*
 * Binds the chat_item_map_anchor layout to typed, final view fields. inflate loads the layout and
 * passes its root to bind, which looks up ten required children by id in a fixed order. It then
 * hands them, with the root, to the constructor. The first missing child ends the lookup with a
 * NullPointerException naming its id, so later children are not checked and bind never returns a
 * binding with a null field.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;

import resources.ResourceIds;

public final class ChatItemMapAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout location;

  @NonNull
  public final FrameLayout locationMap;

  /**
   * anchor and avatar share the RoundImageView type but are found under different ids, iv_anchor
   * and iv_avatar.
   */
  @NonNull
  public final RoundImageView anchor;

  @NonNull
  public final RoundImageView avatar;

  /**
   * Found under iv_location; the field name differs from the id.
   */
  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final LinearLayout unlock;

  @NonNull
  public final TextView access;

  @NonNull
  public final TextView msgComingTime;

  /**
   * Stores the views as passed with no checks; bind is the path that matches each one to its id.
   */
  public ChatItemMapAnchorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout location,
      @NonNull FrameLayout locationMap, @NonNull RoundImageView anchor,
      @NonNull RoundImageView avatar, @NonNull ImageView locationIcon, @NonNull ImageView lock,
      @NonNull LinearLayout msgContent, @NonNull LinearLayout unlock, @NonNull TextView access,
      @NonNull TextView msgComingTime) {
    this.rootView = rootView;
    this.location = location;
    this.locationMap = locationMap;
    this.anchor = anchor;
    this.avatar = avatar;
    this.locationIcon = locationIcon;
    this.lock = lock;
    this.msgContent = msgContent;
    this.unlock = unlock;
    this.access = access;
    this.msgComingTime = msgComingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMapAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMapAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not the parent; a given
    // parent still supplies layout params.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_map_anchor, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMapAnchorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = ResourceIds.ViewIds.fl_location;
      // The result is cast to the variable's type. A view under fl_location that is not a
      // FrameLayout therefore throws ClassCastException here instead of taking the missing-view
      // path.
      FrameLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.fl_locationMap;
      FrameLayout locationMap = ViewBindings.findChildViewById(rootView, id);
      if (locationMap == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_anchor;
      RoundImageView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_location;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_msgContent;
      LinearLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_unlock;
      LinearLayout unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_access;
      TextView access = ViewBindings.findChildViewById(rootView, id);
      if (access == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_msgComingTime;
      TextView msgComingTime = ViewBindings.findChildViewById(rootView, id);
      if (msgComingTime == null) {
        break missingId;
      }

      // Reached only with all ten children found; the root must be a LinearLayout or the cast
      // throws.
      return new ChatItemMapAnchorBinding((LinearLayout) rootView, location, locationMap, anchor,
          avatar, locationIcon, lock, msgContent, unlock, access, msgComingTime);
    }
    // Example: with fl_location and fl_locationMap present but iv_anchor missing, id holds
    // iv_anchor. If iv_lock were also missing, only iv_anchor would be reported, because the block
    // is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
