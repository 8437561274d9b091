/*
 * Binds the video section of the detail screen: a LinearLayout root holding one required
 * RecyclerView found under rv_video. Inflation flows into bind, which throws with the missing id's
 * resource name if the list is absent.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import u4.Resources2;

public final class UserActivityUserDetailVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView videoList;

  public UserActivityUserDetailVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, which fails if
    // attachToParent is true and the parent is null.
    View root = inflater.inflate(Resources2.LayoutIds.user_activity_user_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id is always rv_video when control reaches the error path.
      id = Resources2.Ids.rv_video;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, as the detail screen's ll_video container must be.
      return new UserActivityUserDetailVideoBinding((LinearLayout) rootView, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
