/*
 * Binds the avatar-update hint popup layout to six child views plus its LinearLayout root, all
 * held in final fields. The inflate overloads inflate the layout and delegate to bind, which
 * resolves iv_close, iv_head, iv_top, rl_content, tv_hint and tv_switch in that order. Any one
 * missing aborts the whole binding with a NullPointerException naming it.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import u4.Resources2;

public final class UserPopUpdateAvatarHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSwitch;

  public UserPopUpdateAvatarHintBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead, @NonNull ImageView ivTop,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvHint, @NonNull TextView tvSwitch) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivTop = ivTop;
    this.rlContent = rlContent;
    this.tvHint = tvHint;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserPopUpdateAvatarHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopUpdateAvatarHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added to parent by hand below, so
    // parent must not be null if attachToParent is true.
    View root = inflater.inflate(Resources2.layout.user_pop_update_avatar_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopUpdateAvatarHintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so on a null result the break skips the constructor
    // and id still names that view, for example iv_top if iv_close and iv_head were found.
    missingId: {
      id = Resources2.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = Resources2.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = Resources2.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = Resources2.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = Resources2.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = Resources2.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the cast requires the layout's root element to
      // be a LinearLayout.
      return new UserPopUpdateAvatarHintBinding((LinearLayout) rootView, ivClose, ivHead, ivTop,
          rlContent, tvHint, tvSwitch);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
