/*
 * Binds the views of the image viewer dialog layout, either by inflating it or by taking an
 * existing root, and keeps the background, the overlay and the pager in final fields. Both inflate
 * overloads end in bind, which looks each child up by id. If any of the three ids is missing, bind
 * throws a NullPointerException naming it, so no binding is ever returned with null fields. The
 * root must be an InterceptLayout, because bind casts it.
 */
package com.github.iielse.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.iielse.imageviewer.widgets.BackgroundView;
import com.github.iielse.imageviewer.widgets.InterceptLayout;

import imageviewer.R;

public final class FragmentImageViewerDialogBinding implements ViewBinding {
  @NonNull
  public final InterceptLayout rootView;

  @NonNull
  public final BackgroundView background;

  @NonNull
  public final ConstraintLayout overlayView;

  @NonNull
  public final ViewPager2 viewer;

  public FragmentImageViewerDialogBinding(@NonNull InterceptLayout rootView,
      @NonNull BackgroundView background, @NonNull ConstraintLayout overlayView,
      @NonNull ViewPager2 viewer) {
    this.rootView = rootView;
    this.background = background;
    this.overlayView = overlayView;
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public InterceptLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards, so parent only supplies
    // layout params unless attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_image_viewer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found, and that
    // view is the one the error message reports.
    int id;
    // Each lookup in this labeled block breaks out on null, skipping the return and falling
    // through to the throw below.
    missingId: {
      id = R.id.background;
      BackgroundView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.overlayView;
      ConstraintLayout overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.viewer;
      ViewPager2 viewer = rootView.findViewById(id);
      if (viewer == null) {
        break missingId;
      }

      // The cast means a layout whose root is not an InterceptLayout throws ClassCastException
      // here.
      return new FragmentImageViewerDialogBinding((InterceptLayout) rootView, background,
          overlayView, viewer);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
