/*
 * Binds the message-list action bar layout, whose root is a LinearLayout, and exposes its one
 * required ImageView as a final field. The inflate overloads inflate the layout and pass its root
 * to bind, and a caller holding an already inflated root can call bind directly. bind looks the
 * child up by id and throws when it is absent, so a binding built this way never holds a null
 * view.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;

public final class ChatIncludeFragmentMessageListActionBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnreadSysMsg;

  public ChatIncludeFragmentMessageListActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUnreadSysMsg) {
    this.rootView = rootView;
    this.ivUnreadSysMsg = ivUnreadSysMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIncludeFragmentMessageListActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before the lookup means that breaking out of this block leaves id holding the id
    // that was not found, which the error path below reports.
    missingId: {
      id = ResourceIds.ViewIds.iv_unreadSysMsg;
      ImageView ivUnreadSysMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadSysMsg == null) {
        break missingId;
      }

      return new ChatIncludeFragmentMessageListActionBarBinding((LinearLayout) rootView, ivUnreadSysMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatIncludeFragmentMessageListActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIncludeFragmentMessageListActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the call
    // still returns the layout's own root, which is what bind needs. Attaching is then done by
    // hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_include_fragment_message_list_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
