/*
 * Binds the list footer layout: a RelativeLayout root holding a BallPulseView, an ImageView and a
 * TextView. inflate builds the view and hands it to bind, which looks up each child by id in a
 * fixed order and stops at the first one that is absent. The binding keeps direct references so
 * callers reach the three children without further lookups.
 */
package com.welrovik.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_base.AppResources;
import com.welrovik.module_base.view.BallPulseView;

public final class ListviewBallFooterViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BallPulseView bpvView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final TextView tvComplete;

  public ListviewBallFooterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BallPulseView bpvView, @NonNull ImageView ivComplete, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.bpvView = bpvView;
    this.ivComplete = ivComplete;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewBallFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewBallFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout params; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(AppResources.Layout.listview_ball_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewBallFooterViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Leaving this labelled block means a lookup returned null and id still holds that lookup's
    // id; for example, if tv_complete is absent, the first two lookups succeed and id ends as
    // AppResources.Id.tv_complete.
    missingId: {
      id = AppResources.Id.bpv_view;
      BallPulseView bpvView = ViewBindings.findChildViewById(rootView, id);
      if (bpvView == null) {
        break missingId;
      }

      id = AppResources.Id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = AppResources.Id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, and a root of another type
      // throws ClassCastException.
      return new ListviewBallFooterViewBinding((RelativeLayout) rootView, bpvView, ivComplete,
          tvComplete);
    }
    // getResourceName turns the integer id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
