/*
 * Binds the user_item_system_notify layout, a RelativeLayout with a head image, a content view,
 * and a time view, and exposes them as final fields. Inflation ends in bind. bind finds each child
 * by id, or throws NullPointerException naming the first id it could not find.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.HtmlTextView;

import res.Resources2;

public final class UserItemSystemNotifyBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to RelativeLayout. getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the child with id iv_head.
   */
  @NonNull
  public final ImageView headIcon;

  /**
   * Holds the child with id tv_content, declared as the HtmlTextView class from module_common.
   * timeText below holds tv_time.
   */
  @NonNull
  public final HtmlTextView contentText;

  @NonNull
  public final TextView timeText;

  public UserItemSystemNotifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headIcon,
      @NonNull HtmlTextView contentText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.headIcon = headIcon;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSystemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. A true attachToParent needs a non-null
    // parent for the addView.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_system_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSystemNotifyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookup order is head, content, time. If the content and the time are both absent, the
    // message reports tv_content.
    missingId: {
      id = Resources2.Ids.iv_head;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_content;
      // If the view with tv_content is not an HtmlTextView, this assignment throws
      // ClassCastException rather than breaking out.
      HtmlTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UserItemSystemNotifyBinding((RelativeLayout) rootView, headIcon, contentText,
          timeText);
    }
    // getResourceName gives the package:type/name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
