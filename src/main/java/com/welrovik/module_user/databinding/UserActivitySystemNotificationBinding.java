/*
 * Binds user_activity_system_notification: a RelativeLayout root holding an EmptyView, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which resolves the
 * three ids in order. It returns an instance only when all of them exist, and otherwise throws a
 * NullPointerException that names the missing id.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import u4.R;

public final class UserActivitySystemNotificationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView notifyList;

  /**
   * Found under smart_refresh_layout independently of notifyList, so bind does not check that the
   * list sits inside the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public UserActivitySystemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView loadingView, @NonNull RecyclerView notifyList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.notifyList = notifyList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent-derived layout params and added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_system_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySystemNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loadingView is checked first, so a layout lacking all three views reports loadingView.
      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_notify;
      RecyclerView notifyList = ViewBindings.findChildViewById(rootView, id);
      if (notifyList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another root class throws ClassCastException.
      return new UserActivitySystemNotificationBinding((RelativeLayout) rootView, loadingView,
          notifyList, refreshLayout);
    }
    // After a failed lookup, id holds that view's id, for example rv_notify, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
