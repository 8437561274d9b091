/*
 * Binds the user_activity_visitors layout to an object holding its RelativeLayout root plus an
 * EmptyView, a RecyclerView, a TextView and a FormatTextView as final fields. inflate produces the
 * root view and hands it to bind. bind resolves the four children in a fixed order and returns a
 * fully populated binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.EmptyView;
import com.welrovik.module_common.view.FormatTextView;

import u4.Resources2;

public final class UserActivityVisitorsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Resolved through the loadingView id rather than one matching the field name.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvVisitor;

  @NonNull
  public final TextView tvUnlockVip;

  @NonNull
  public final FormatTextView tvVisitorHint;

  /**
   * Takes the views as given; only bind checks that each one exists.
   */
  public UserActivityVisitorsBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvVisitor,
      @NonNull TextView tvUnlockVip, @NonNull FormatTextView tvVisitorHint) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvVisitor = rvVisitor;
    this.tvUnlockVip = tvUnlockVip;
    this.tvVisitorHint = tvVisitorHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root itself; the optional parent only
    // shapes its layout params before the addView below.
    View root = inflater.inflate(Resources2.LayoutIds.user_activity_visitors, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityVisitorsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // On any break, id still holds the id just tried: with loadingView and rv_visitor present but
    // tv_unlock_vip absent, the error names tv_unlock_vip.
    missingId: {
      id = Resources2.Ids.loadingView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = Resources2.Ids.rv_visitor;
      RecyclerView rvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitor == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_unlock_vip;
      TextView tvUnlockVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockVip == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_visitor_hint;
      FormatTextView tvVisitorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorHint == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException when bind gets a root of another
      // type.
      return new UserActivityVisitorsBinding((RelativeLayout) rootView, emptyView, rvVisitor,
          tvUnlockVip, tvVisitorHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
