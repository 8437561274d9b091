/*
 * Keeps typed references to the about screen's logo image and its two text views under a
 * LinearLayout root. Both inflate overloads build the layout and pass its root to bind, which
 * looks up each child by ID in a fixed order and throws on the first one that is absent.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class UserActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView apkName;

  @NonNull
  public final TextView version;

  public UserActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextView apkName, @NonNull TextView version) {
    this.rootView = rootView;
    this.logo = logo;
    this.apkName = apkName;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflated root comes back rather than parent; parent
    // only supplies layout params, and any attaching happens below.
    View root = inflater.inflate(R.layout.user_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so a null result breaks out with that ID; if tv_apk_name is
    // missing, the message names it and tv_version is never searched.
    missingId: {
      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_apk_name;
      TextView apkName = ViewBindings.findChildViewById(rootView, id);
      if (apkName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new UserActivityAboutBinding((LinearLayout) rootView, logo, apkName, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
