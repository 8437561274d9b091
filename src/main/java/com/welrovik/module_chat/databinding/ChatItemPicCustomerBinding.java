/*
 * Binds the chat_item_pic_customer layout to the root plus six required children. inflate loads
 * the layout and passes the root to bind, which looks up iv_failed, iv_mAvatar, iv_pic,
 * ll_msgContent, pb_sending and tv_msgComingTime in that order. The full set reaches the
 * constructor. The first missing child instead ends bind with a NullPointerException naming its
 * id.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;
import com.welrovik.module_common.view.ShapedImageView;

import resources.ResourceIds;

public final class ChatItemPicCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under iv_failed.
   */
  @NonNull
  public final ImageView failedIcon;

  /**
   * Found under iv_mAvatar, whereas the other chat item bindings in this package look up iv_avatar
   * for their avatar field.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ShapedImageView pic;

  @NonNull
  public final LinearLayout msgContent;

  /**
   * Found under pb_sending.
   */
  @NonNull
  public final ProgressBar sending;

  @NonNull
  public final TextView msgComingTime;

  /**
   * Stores the views as passed with no checks; bind is the path that matches each to its id.
   */
  public ChatItemPicCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView failedIcon, @NonNull RoundImageView avatar, @NonNull ShapedImageView pic,
      @NonNull LinearLayout msgContent, @NonNull ProgressBar sending,
      @NonNull TextView msgComingTime) {
    this.rootView = rootView;
    this.failedIcon = failedIcon;
    this.avatar = avatar;
    this.pic = pic;
    this.msgContent = msgContent;
    this.sending = sending;
    this.msgComingTime = msgComingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPicCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPicCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not the parent; a given
    // parent still supplies layout params.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_pic_customer, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPicCustomerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = ResourceIds.ViewIds.iv_failed;
      ImageView failedIcon = ViewBindings.findChildViewById(rootView, id);
      if (failedIcon == null) {
        break missingId;
      }

      // A layout that has iv_avatar but not iv_mAvatar fails here, naming iv_mAvatar.
      id = ResourceIds.ViewIds.iv_mAvatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_pic;
      ShapedImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_msgContent;
      LinearLayout msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.pb_sending;
      ProgressBar sending = ViewBindings.findChildViewById(rootView, id);
      if (sending == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_msgComingTime;
      TextView msgComingTime = ViewBindings.findChildViewById(rootView, id);
      if (msgComingTime == null) {
        break missingId;
      }

      // Reached only with all six children found; the root must be a LinearLayout or the cast
      // throws.
      return new ChatItemPicCustomerBinding((LinearLayout) rootView, failedIcon, avatar, pic,
          msgContent, sending, msgComingTime);
    }
    // Example: with iv_failed, iv_mAvatar and iv_pic present but ll_msgContent missing, id holds
    // ll_msgContent and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
