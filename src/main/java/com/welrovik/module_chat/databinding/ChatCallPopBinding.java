/*
 * Binds the audio-call and video-call rows of the chat call popup layout, both LinearLayouts under
 * a LinearLayout root. Inflate creates the layout and passes it to bind, which requires both rows
 * and throws naming the first one it cannot find.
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

public final class ChatCallPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCallAudio;

  @NonNull
  public final LinearLayout llCallVideo;

  /**
   * Keeps the views given with no run-time check that they belong to one tree.
   */
  public ChatCallPopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCallAudio,
      @NonNull LinearLayout llCallVideo) {
    this.rootView = rootView;
    this.llCallAudio = llCallAudio;
    this.llCallVideo = llCallVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCallPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate never attaches; when attachToParent is true, the root is added to parent afterwards,
   * so parent must not be null then.
   */
  @NonNull
  public static ChatCallPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_call_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCallPopBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed; id then holds ll_call_audio or
    // ll_call_video, whichever was tried last.
    missingId: {
      id = ResourceIds.ViewIds.ll_call_audio;
      LinearLayout llCallAudio = ViewBindings.findChildViewById(rootView, id);
      if (llCallAudio == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_call_video;
      LinearLayout llCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCallVideo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a different root type in the layout causes
      // ClassCastException here.
      return new ChatCallPopBinding((LinearLayout) rootView, llCallAudio, llCallVideo);
    }
    // Builds the error text from the resource name of the id that failed, such as the one for
    // ll_call_video when only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
