/*
 * Binds the user_item_rv_block_act layout, a RelativeLayout that holds a header frame, a round
 * image, and two text views, and exposes the four children as final fields. inflate creates the
 * root and passes it to bind. bind looks up each child in order and throws NullPointerException
 * with the resource name of the first id that is absent. The fields are set once in the
 * constructor.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;

import res.Resources2;

public final class UserItemRvBlockActBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to RelativeLayout. getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the child with id fl_header.
   */
  @NonNull
  public final FrameLayout headerLayout;

  /**
   * Holds the child with id iv_visitorHeader. Its declared type is the RoundImageView class from
   * module_common.
   */
  @NonNull
  public final RoundImageView visitorHeader;

  /**
   * blockNickname and unblockText hold tv_block_nickname and tv_unblock.
   */
  @NonNull
  public final TextView blockNickname;

  @NonNull
  public final TextView unblockText;

  /**
   * Stores the references unchecked, so building the binding directly skips the lookups done by
   * bind.
   */
  public UserItemRvBlockActBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout headerLayout, @NonNull RoundImageView visitorHeader,
      @NonNull TextView blockNickname, @NonNull TextView unblockText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.visitorHeader = visitorHeader;
    this.blockNickname = blockNickname;
    this.unblockText = unblockText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemRvBlockActBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemRvBlockActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attaching happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(Resources2.LayoutIds.user_item_rv_block_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemRvBlockActBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The order is header, image, nickname, unblock. If the image and the unblock text are both
    // absent, the message names iv_visitorHeader.
    missingId: {
      id = Resources2.Ids.fl_header;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_visitorHeader;
      // findChildViewById returns its result as the declared type. If the view with this id is not
      // a RoundImageView, the assignment throws ClassCastException instead of breaking out.
      RoundImageView visitorHeader = ViewBindings.findChildViewById(rootView, id);
      if (visitorHeader == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_block_nickname;
      TextView blockNickname = ViewBindings.findChildViewById(rootView, id);
      if (blockNickname == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_unblock;
      TextView unblockText = ViewBindings.findChildViewById(rootView, id);
      if (unblockText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new UserItemRvBlockActBinding((RelativeLayout) rootView, headerLayout, visitorHeader,
          blockNickname, unblockText);
    }
    // The numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
