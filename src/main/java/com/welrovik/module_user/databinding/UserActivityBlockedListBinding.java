/*
 * Binds the blocked list screen, holding an EmptyView state view and a RecyclerView under a
 * LinearLayout root. Both inflate overloads build the layout and pass its root to bind, which
 * finds the two children by ID and throws when either is absent.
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

import com.welrovik.module_common.view.EmptyView;

import resources.R;

public final class UserActivityBlockedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up through R.id.loadingView, so the layout must give this EmptyView that ID for binding
   * to succeed.
   */
  @NonNull
  public final EmptyView stateView;

  @NonNull
  public final RecyclerView blockList;

  public UserActivityBlockedListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView stateView, @NonNull RecyclerView blockList) {
    this.rootView = rootView;
    this.stateView = stateView;
    this.blockList = blockList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityBlockedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBlockedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.user_activity_blocked_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBlockedListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // stateView is searched first; if it is missing, the exception names loadingView even when
    // rv_block_list is also absent.
    missingId: {
      id = R.id.loadingView;
      EmptyView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.rv_block_list;
      RecyclerView blockList = ViewBindings.findChildViewById(rootView, id);
      if (blockList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new UserActivityBlockedListBinding((LinearLayout) rootView, stateView, blockList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
