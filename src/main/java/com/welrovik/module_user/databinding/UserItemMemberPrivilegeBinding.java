/*
 * Binds the user_item_member_privilege layout, a RelativeLayout with one icon and two text views,
 * so callers can reach those children through final fields instead of looking them up again. Both
 * inflate overloads end in bind. bind finds each child by id and, if one is absent, fails at once
 * with the resource name of the first missing child. After that, nothing else ever changes the
 * fields.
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

import res.Resources2;

public final class UserItemMemberPrivilegeBinding implements ViewBinding {
  /**
   * The root view that bind received, cast to RelativeLayout. getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the child with id iv_privilege_icon. privilegeInfo and privilegeText below hold
   * tv_privilege_info and tv_privilege_text.
   */
  @NonNull
  public final ImageView privilegeIcon;

  @NonNull
  public final TextView privilegeInfo;

  @NonNull
  public final TextView privilegeText;

  /**
   * Stores the given references without checking them, so calling this directly skips the id
   * lookups that bind does.
   */
  public UserItemMemberPrivilegeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView privilegeIcon, @NonNull TextView privilegeInfo,
      @NonNull TextView privilegeText) {
    this.rootView = rootView;
    this.privilegeIcon = privilegeIcon;
    this.privilegeInfo = privilegeInfo;
    this.privilegeText = privilegeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMemberPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its own layout_* attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMemberPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false keeps the root
    // detached. Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_member_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMemberPrivilegeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Ids are tried in field order. If both the icon and the info view are absent, the message
    // names iv_privilege_icon because it is checked first.
    missingId: {
      id = Resources2.Ids.iv_privilege_icon;
      ImageView privilegeIcon = ViewBindings.findChildViewById(rootView, id);
      if (privilegeIcon == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_privilege_info;
      TextView privilegeInfo = ViewBindings.findChildViewById(rootView, id);
      if (privilegeInfo == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_privilege_text;
      TextView privilegeText = ViewBindings.findChildViewById(rootView, id);
      if (privilegeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new UserItemMemberPrivilegeBinding((RelativeLayout) rootView, privilegeIcon,
          privilegeInfo, privilegeText);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
