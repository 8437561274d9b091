/*
 * Binds the anchor's call-bill item layout: a LinearLayout root with six required children, two of
 * which are nested LinearLayouts. bind resolves them one by one through a labeled block and a
 * shared id variable. The first lookup that returns null breaks out to an error path that throws a
 * NullPointerException naming that id. Both inflate overloads inflate the layout detached, attach
 * it only when asked, and finish in bind. Every binding they return therefore has all seven fields
 * non-null.
 */
package com.welrovik.module_chat.databinding;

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

import com.welrovik.module_common.view.RoundImageView;

import resources.ResourceIds;

public final class ChatItemCallBillAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  /**
   * llCall and llMsgContent are containers inside the root. They are exposed so callers can reach
   * them directly, but they are separate objects from rootView.
   */
  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgComingTime;

  public ChatItemCallBillAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivCall, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llMsgContent, @NonNull TextView tvContent,
      @NonNull TextView tvMsgComingTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.llCall = llCall;
    this.llMsgContent = llMsgContent;
    this.tvContent = tvContent;
    this.tvMsgComingTime = tvMsgComingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCallBillAnchorBinding bind(@NonNull View rootView) {
    int id;
    // There are six lookups in a fixed order. For example, if iv_avatar, iv_call and ll_call are
    // found but ll_msgContent is not, id is left at ll_msgContent. tv_content and tv_msgComingTime
    // are never searched, and the exception names ll_msgContent.
    missingId: {
      id = ResourceIds.ViewIds.iv_avatar;
      RoundImageView ivAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_call;
      ImageView ivCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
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

      // The constructor arguments follow the field order. Swapping two arguments of the same type,
      // such as tvContent and tvMsgComingTime, would still compile but bind the wrong views.
      return new ChatItemCallBillAnchorBinding((LinearLayout) rootView, ivAvatar, ivCall, llCall,
          llMsgContent, tvContent, tvMsgComingTime);
    }
    // Only a break gets here, so id always holds the id that failed and never one that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatItemCallBillAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCallBillAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached ensures bind receives the item's own LinearLayout root. With attach set
    // to true, inflate would hand back the parent and the root cast would fail.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_call_bill_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
