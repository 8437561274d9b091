/*
 * Binds the video item layout, whose FrameLayout root holds an ImageView and an ExoVideoView2.
 * inflate creates the views and passes the root to bind. bind looks up the image first and the
 * video view second, and stops at the first one missing. Only when both are present is a binding
 * built; otherwise a NullPointerException names the missing resource.
 */
package com.github.iielse.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;

import imageviewer.R;

public final class ItemImageviewerVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ExoVideoView2 videoView;

  public ItemImageviewerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull ExoVideoView2 videoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageviewerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageviewerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when attachToParent is true, so that case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_imageviewer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageviewerVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first, so when both views are absent the error names imageView, not
      // videoView.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // id is overwritten only after imageView was found, so a failure here reports the video
      // view's id.
      id = R.id.videoView;
      ExoVideoView2 videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ItemImageviewerVideoBinding((FrameLayout) rootView, imageView, videoView);
    }
    // getResourceName turns the int id from the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
