/*
 * Gives typed access to the views of the common_activity_video_player layout: inflate builds the
 * tree and passes its root to bind, which finds the one required player view by id and wraps it
 * together with the root.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.video.AllUIVideoPlayer;

import app.config.AppResources;

public final class CommonActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AllUIVideoPlayer videoPlayer;

  public CommonActivityVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull AllUIVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply, while bind still receives
    // the layout root rather than the parent.
    View root = inflater.inflate(AppResources.LayoutRes.common_activity_video_player, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id still holding the missing view's
    // id, which then names it in the exception.
    missingId: {
      id = AppResources.IdRes2.video_view;
      AllUIVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new CommonActivityVideoPlayerBinding((FrameLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
