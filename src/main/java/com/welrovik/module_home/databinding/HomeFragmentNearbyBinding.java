/*
 * Holds typed references to the views of the home_fragment_nearby layout: a LinearLayout root with
 * an EmptyView, a MyRecyclerView, a SmartRefreshLayout and a status bar View. Callers reach an
 * instance in one of two ways. The inflate methods inflate the layout and pass the new root to
 * bind, or a caller passes an already inflated view to bind directly. bind finds each child by id
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.welrovik.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.EmptyView;
import com.welrovik.module_home.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.R;

public final class HomeFragmentNearbyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBarView;

  /**
   * Stores the views as given without checking them; only bind confirms that each one was found
   * before calling this.
   */
  public HomeFragmentNearbyBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull MyRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes get no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than the parent, while
    // a non-null parent still supplies layout params. When attachToParent is true, parent must not
    // be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.home_fragment_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentNearbyBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Breaking out of this labeled block skips the return and jumps straight to the error path.
    // Lookups run in the order written, so if both empty_view and rv_nearby are absent, the
    // message names empty_view.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_nearby;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new HomeFragmentNearbyBinding((LinearLayout) rootView, emptyView, recyclerView,
          refreshLayout, statusBarView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
