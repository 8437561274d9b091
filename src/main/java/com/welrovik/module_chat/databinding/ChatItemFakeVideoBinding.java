/*
 * Binds the chat_item_fake_video layout to typed, final view fields. Either inflate overload loads
 * the layout and passes its root to bind. bind looks up six required children by id in a fixed
 * order and hands them, with the root, to the constructor. The first child it cannot find ends the
 * lookup with an exception, so bind never returns a binding with a null field; the constructor
 * itself does no checks.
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

public final class ChatItemFakeVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fakeVideoBottom;

  @NonNull
  public final ImageView callType;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final LinearLayout msgTop;

  @NonNull
  public final TextView invitation;

  @NonNull
  public final TextView msgComingTime;

  /**
   * Stores the views as passed; only the path through bind ties each of them to its id in one
   * inflated layout.
   */
  public ChatItemFakeVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fakeVideoBottom, @NonNull ImageView callType,
      @NonNull LinearLayout callLayout, @NonNull LinearLayout msgTop, @NonNull TextView invitation,
      @NonNull TextView msgComingTime) {
    this.rootView = rootView;
    this.fakeVideoBottom = fakeVideoBottom;
    this.callType = callType;
    this.callLayout = callLayout;
    this.msgTop = msgTop;
    this.invitation = invitation;
    this.msgComingTime = msgComingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemFakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemFakeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params,
    // but inflate then returns the layout's own root rather than the parent, which is what bind
    // needs. Attaching is done by hand below.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_fake_video, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemFakeVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = ResourceIds.ViewIds.fl_msgFakeVideoBottom;
      // The lookup searches the root's descendants, not the root itself.
      LinearLayout fakeVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (fakeVideoBottom == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_callType;
      ImageView callType = ViewBindings.findChildViewById(rootView, id);
      if (callType == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_call;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_msg_fake_video_top;
      LinearLayout msgTop = ViewBindings.findChildViewById(rootView, id);
      if (msgTop == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_invitation;
      TextView invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_msgComingTime;
      TextView msgComingTime = ViewBindings.findChildViewById(rootView, id);
      if (msgComingTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast means a root of any other type throws
      // ClassCastException here.
      return new ChatItemFakeVideoBinding((LinearLayout) rootView, fakeVideoBottom, callType,
          callLayout, msgTop, invitation, msgComingTime);
    }
    // Example: if fl_msgFakeVideoBottom is found but iv_callType is not, id still holds
    // iv_callType, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
