/*
 * Binds the home_item_today layout, whose LinearLayout root holds a RoundImageView and a TextView.
 * The root also serves as the contentLayout field, so the root and contentLayout fields hold one
 * and the same view. inflate creates the layout and passes it to bind, which finds iv_avatar and
 * tv_name by id. If either is absent, bind throws a NullPointerException naming it.
 */
package com.welrovik.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;

import res.R;

public final class HomeItemTodayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Takes contentLayout separately even though bind always passes the root for it.
   */
  public HomeItemTodayBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.contentLayout = contentLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root unattached for bind, attaching it with addView only when attachToParent is
    // true and parent is non-null.
    View root = inflater.inflate(R.layout.home_item_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTodayBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // contentLayout is not looked up by id but taken as the root itself, so it can never be
      // reported missing. It fails only through the cast if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast a second time here; rootView and contentLayout end up as the same object.
      return new HomeItemTodayBinding((LinearLayout) rootView, ivAvatar, contentLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
