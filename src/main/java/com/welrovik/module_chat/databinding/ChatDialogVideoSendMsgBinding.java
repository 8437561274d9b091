/*
 * Binds the message input and the send image of the chat video send-message dialog layout under a
 * RelativeLayout root. Inflate builds the layout and passes it to bind, which looks up both
 * children by id and throws naming the first one missing.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;

public final class ChatDialogVideoSendMsgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the id et_msg_content, whose name differs from this field's, so searching by field
   * name will not find the layout entry.
   */
  @NonNull
  public final EditText etMessage;

  /**
   * An ImageView filled from iv_send_msg, despite the field name; click handling must treat it as
   * an ImageView.
   */
  @NonNull
  public final ImageView btnSend;

  public ChatDialogVideoSendMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMessage, @NonNull ImageView btnSend) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogVideoSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogVideoSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens through addView below and
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_dialog_video_send_msg, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogVideoSendMsgBinding bind(@NonNull View rootView) {
    int id;
    // Looks up et_msg_content before iv_send_msg; on failure id names the lookup that came back
    // null.
    missingId: {
      id = ResourceIds.ViewIds.et_msg_content;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_send_msg;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // Both children were found; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ChatDialogVideoSendMsgBinding((RelativeLayout) rootView, etMessage, btnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
