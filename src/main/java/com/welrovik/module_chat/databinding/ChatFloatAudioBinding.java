/*
 * Binds the chat_float_audio layout, a LinearLayout root with one required child, ll_in. bind
 * performs one id lookup and reuses the root itself as wrapperLayout. The binding therefore fails
 * only when ll_in is absent or the root is not a LinearLayout.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;

public final class ChatFloatAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout inLayout;

  /**
   * Always the same object as rootView, since bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout wrapperLayout;

  public ChatFloatAudioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout inLayout,
      @NonNull LinearLayout wrapperLayout) {
    this.rootView = rootView;
    this.inLayout = inLayout;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFloatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFloatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_float_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only ll_in is searched by id; the wrapper needs no lookup, so it cannot cause the missing-view
   * exception.
   */
  @NonNull
  public static ChatFloatAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.ll_in;
      LinearLayout inLayout = ViewBindings.findChildViewById(rootView, id);
      if (inLayout == null) {
        break missingId;
      }

      // The wrapper is taken from the root itself, because findChildViewById searches only below
      // the root and could not return it.
      LinearLayout wrapperLayout = (LinearLayout) rootView;

      return new ChatFloatAudioBinding((LinearLayout) rootView, inLayout, wrapperLayout);
    }
    // Only ll_in's lookup can break out of the block, so this message can only name ll_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
