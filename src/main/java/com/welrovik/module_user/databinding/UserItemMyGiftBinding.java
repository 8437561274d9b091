/*
 * Binds the user_item_my_gift layout, a FrameLayout holding a gift icon and two text views, and
 * exposes those children as final fields. Inflation goes through bind, which checks the children
 * one by one and throws NullPointerException naming the first id it cannot find.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Resources2;

public final class UserItemMyGiftBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to FrameLayout. getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the child with id iv_gift_icon. giftName and giftNum hold tv_gift_name and tv_gift_num.
   */
  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNum;

  public UserItemMyGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView giftIcon,
      @NonNull TextView giftName, @NonNull TextView giftNum) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.giftNum = giftNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent, so its layout_* attributes are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params. The view is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMyGiftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookup order is icon, name, number. If the name and the number are both absent, the
    // message reports tv_gift_name.
    missingId: {
      id = Resources2.Ids.iv_gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_gift_num;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new UserItemMyGiftBinding((FrameLayout) rootView, giftIcon, giftName, giftNum);
    }
    // Turns the failed id into its resource name so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
