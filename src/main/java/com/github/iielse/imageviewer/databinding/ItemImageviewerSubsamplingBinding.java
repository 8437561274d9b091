/*
 * Binds the subsampling item layout, whose FrameLayout root holds one SubsamplingScaleImageView2.
 * The inflate overloads build the view tree and hand it to bind. bind looks the image view up by
 * id and either wraps the root and that view in a new binding or throws a NullPointerException
 * naming the missing resource.
 */
package com.github.iielse.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2;

import imageviewer.R;

public final class ItemImageviewerSubsamplingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView2 subsamplingView;

  public ItemImageviewerSubsamplingBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView2 subsamplingView) {
    this.rootView = rootView;
    this.subsamplingView = subsamplingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageviewerSubsamplingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageviewerSubsamplingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the view is attached by the explicit addView below,
    // which runs only when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_imageviewer_subsampling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageviewerSubsamplingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path can still report which id failed.
      id = R.id.subsamplingView;
      SubsamplingScaleImageView2 subsamplingView = rootView.findViewById(id);
      if (subsamplingView == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout root to be a FrameLayout; otherwise this line
      // throws ClassCastException.
      return new ItemImageviewerSubsamplingBinding((FrameLayout) rootView, subsamplingView);
    }
    // Reached only when the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
