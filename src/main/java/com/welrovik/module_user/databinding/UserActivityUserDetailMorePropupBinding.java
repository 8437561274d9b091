/*
 * Binds a small popup layout: a LinearLayout root holding two text views, found under tv_block and
 * tv_report. Callers either inflate it through the overloads or, as the detail screen binding
 * does, pass an existing container to bind. Either way, bind throws if one of the two ids is
 * missing.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import u4.Resources2;

public final class UserActivityUserDetailMorePropupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView blockText;

  @NonNull
  public final TextView reportText;

  public UserActivityUserDetailMorePropupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockText, @NonNull TextView reportText) {
    this.rootView = rootView;
    this.blockText = blockText;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserDetailMorePropupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserDetailMorePropupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView attaches afterward only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(Resources2.LayoutIds.user_activity_user_detail_more_propup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailMorePropupBinding bind(@NonNull View rootView) {
    int id;
    // tv_block is checked before tv_report, so if both are absent the exception names tv_block.
    missingId: {
      id = Resources2.Ids.tv_block;
      TextView blockText = ViewBindings.findChildViewById(rootView, id);
      if (blockText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_report;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the detail screen's ll_more_popup container therefore must
      // be one.
      return new UserActivityUserDetailMorePropupBinding((LinearLayout) rootView, blockText,
          reportText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
