/*
 * Binds the photo item layout, a FrameLayout root that holds one PhotoView2 found by id. Inflation
 * and binding share one path: inflate builds the view tree and passes it to bind, which either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.github.iielse.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.iielse.imageviewer.widgets.PhotoView2;

import imageviewer.R;

public final class ItemImageviewerPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotoView2 photoView;

  public ItemImageviewerPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView2 photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageviewerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageviewerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards only when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_imageviewer_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageviewerPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoView;
      // findViewById searches the root and all of its descendants, so photoView may sit at any
      // depth.
      PhotoView2 photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root type throws ClassCastException.
      return new ItemImageviewerPhotoBinding((FrameLayout) rootView, photoView);
    }
    // Reached only through the break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
