/*
 * Wraps an image-browser page: a FrameLayout root that also serves as the container for page
 * content, plus a progress bar child. inflate creates the view and passes it to bind. bind casts
 * the root, then requires the progress_bar child, and throws with that ID's name if the child is
 * missing.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class CommonItemImageBrowserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  public CommonItemImageBrowserBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonItemImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens separately and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_image_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemImageBrowserBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    FrameLayout container = (FrameLayout) rootView;

    // The cast above runs first, so a root that is not a FrameLayout fails with ClassCastException
    // before this lookup. The missing-ID error is therefore only reached for FrameLayout roots.
    int id = R.id.progress_bar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root and container fields end up holding the same object. Adding children to container
    // or changing its properties also changes root.
    return new CommonItemImageBrowserBinding((FrameLayout) rootView, container, progressBar);
  }
}
