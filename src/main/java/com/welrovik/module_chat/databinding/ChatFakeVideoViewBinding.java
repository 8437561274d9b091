/*
 * Binds the chat_fake_video_view layout, whose RelativeLayout root holds a cover image and a
 * FrameLayout container. inflate builds the tree and always passes it to bind. bind looks up the
 * two children, first iv_cover and then surface_container, and throws with the name of whichever
 * id is missing first.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;

/**
 * The binding is only as complete as bind's checks; the public constructor accepts any references.
 */
public final class ChatFakeVideoViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView coverIcon;

  /**
   * A FrameLayout found by the surface_container id; the binding only holds the reference and adds
   * nothing to it.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  public ChatFakeVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverIcon, @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.coverIcon = coverIcon;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFakeVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFakeVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_fake_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With two lookups, a missing iv_cover is reported even if surface_container is also absent,
   * because the search stops at the first null.
   */
  @NonNull
  public static ChatFakeVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.iv_cover;
      ImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast requires the layout root to be a
      // RelativeLayout.
      return new ChatFakeVideoViewBinding((RelativeLayout) rootView, coverIcon, surfaceContainer);
    }
    // id still holds the failed lookup's value here, so the resource name in the message matches
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
