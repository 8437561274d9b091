/*
 * Binds the chat_item_text_customer layout, giving typed access to an avatar, a failure icon, a
 * sending progress bar, the message, time and warning texts, and their content layout. Inflating
 * through either inflate overload ends in bind, and bind also accepts a root built by other means.
 * bind resolves the seven views in a fixed order and returns a binding only if all are found. The
 * first absent one aborts the lookup, and its resource name goes into the thrown exception.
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

import resources.ResourceIds;

/**
 * 客户端显示文字消息数据
 *
 */
public final class ChatItemTextCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the iv_mAvatar id rather than iv_avatar.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView comingTimeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView failedIcon;

  @NonNull
  public final LinearLayout msgContentLayout;

  @NonNull
  public final ProgressBar sendingBar;

  @NonNull
  public final TextView warnHintText;

  /**
   * bind passes the failure icon first and the avatar second, matching this parameter list rather
   * than the field order.
   */
  public ChatItemTextCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView failedIcon, @NonNull RoundImageView avatar,
      @NonNull LinearLayout msgContentLayout, @NonNull ProgressBar sendingBar,
      @NonNull TextView contentText, @NonNull TextView comingTimeText,
      @NonNull TextView warnHintText) {
    this.rootView = rootView;
    this.failedIcon = failedIcon;
    this.avatar = avatar;
    this.msgContentLayout = msgContentLayout;
    this.sendingBar = sendingBar;
    this.contentText = contentText;
    this.comingTimeText = comingTimeText;
    this.warnHintText = warnHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout parameters; attaching happens through addView
    // and requires a non-null parent.
    View root = inflater.inflate(ResourceIds.Layouts.chat_item_text_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTextCustomerBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the last lookup, so a break out of this block leaves it pointing at
    // the missing view.
    missingId: {
      id = ResourceIds.ViewIds.iv_failed;
      ImageView failedIcon = ViewBindings.findChildViewById(rootView, id);
      if (failedIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_mAvatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_msgContent;
      LinearLayout msgContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.pb_sending;
      ProgressBar sendingBar = ViewBindings.findChildViewById(rootView, id);
      if (sendingBar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_msgComingTime;
      TextView comingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (comingTimeText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_warn_hint;
      TextView warnHintText = ViewBindings.findChildViewById(rootView, id);
      if (warnHintText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ChatItemTextCustomerBinding((LinearLayout) rootView, failedIcon, avatar,
          msgContentLayout, sendingBar, contentText, comingTimeText, warnHintText);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
