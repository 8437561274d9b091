/*
 * Binds the customer's call-bill item layout: a LinearLayout root holding eight required children,
 * which include a ProgressBar, a failure ImageView, a RoundImageView and two nested LinearLayouts.
 * bind searches for each child by id in field order and stops at the first miss. It then throws a
 * NullPointerException whose message is that id's resource name, so a layout change that drops or
 * renames a view is reported at bind time and not later as a null field. The inflate overloads
 * inflate the layout, attach it on request, and then run bind on the root.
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
 * Every field is final and is filled once by the constructor, so a binding always refers to the
 * same views for as long as it lives.
 */
public final class ChatItemCallBillCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final RoundImageView ivMAvatar;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llMsgContent;

  /**
   * pbSending and ivFailed are plain view references. Showing or hiding them is left to the code
   * that uses the binding.
   */
  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgComingTime;

  public ChatItemCallBillCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCall, @NonNull ImageView ivFailed, @NonNull RoundImageView ivMAvatar,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llMsgContent,
      @NonNull ProgressBar pbSending, @NonNull TextView tvContent,
      @NonNull TextView tvMsgComingTime) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivFailed = ivFailed;
    this.ivMAvatar = ivMAvatar;
    this.llCall = llCall;
    this.llMsgContent = llMsgContent;
    this.pbSending = pbSending;
    this.tvContent = tvContent;
    this.tvMsgComingTime = tvMsgComingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCallBillCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches. If pb_sending is missing, the five lookups before
    // it have succeeded, the break leaves id at pb_sending, and tv_content and tv_msgComingTime
    // are skipped.
    missingId: {
      id = ResourceIds.ViewIds.iv_call;
      ImageView ivCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_failed;
      ImageView ivFailed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_mAvatar;
      // The cast expects a RoundImageView at this id. Another view type there throws
      // ClassCastException and never reaches the missing-view path.
      RoundImageView ivMAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_call;
      LinearLayout llCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_msgContent;
      LinearLayout llMsgContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.pb_sending;
      ProgressBar pbSending = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_msgComingTime;
      TextView tvMsgComingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgComingTime == null) {
        break missingId;
      }

      // This point is reached only once all eight children are non-null. The root must be a
      // LinearLayout, or the cast throws before the binding is built.
      return new ChatItemCallBillCustomerBinding((LinearLayout) rootView, ivCall, ivFailed,
          ivMAvatar, llCall, llMsgContent, pbSending, tvContent, tvMsgComingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatItemCallBillCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCallBillCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload passes a null parent and false, so the root is inflated without
    // a parent and is never attached. A caller that passes true must supply a non-null parent, or
    // addView fails.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_call_bill_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
