/*
 * Binds the chat_item_pic_anchor layout to the root plus five required children. inflate loads the
 * layout and passes the root to bind, which looks up iv_avatar, iv_pic, ll_msgContent,
 * pb_picLoading and tv_msgComingTime in that order. Only when all are found does bind call the
 * constructor. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ChatItemPicAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  /**
   * Found under iv_pic; the lookup casts to ShapedImageView, so another view type there throws
   * ClassCastException.
   */
  @NonNull
  public final ShapedImageView pic;

  @NonNull
  public final LinearLayout msgContent;

  /**
   * Found under pb_picLoading; the field name differs from the id.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView msgComingTime;

  /**
   * Stores the views as passed with no checks; bind is the path that matches each to its id.
   */
  public ChatItemPicAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull ShapedImageView pic,
      @NonNull LinearLayout msgContent, @NonNull ProgressBar loading,
      @NonNull TextView msgComingTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.pic = pic;
    this.msgContent = msgContent;
    this.loading = loading;
    this.msgComingTime = msgComingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPicAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPicAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the return value is the layout root; a given parent still
    // supplies layout params.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_pic_anchor, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPicAnchorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = ResourceIds.ViewIds.iv_avatar;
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

      id = ResourceIds.ViewIds.pb_picLoading;
      // Reached only after the avatar, picture and content lookups succeed; a missing
      // pb_picLoading is reported even if tv_msgComingTime is also absent.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_msgComingTime;
      TextView msgComingTime = ViewBindings.findChildViewById(rootView, id);
      if (msgComingTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws here.
      return new ChatItemPicAnchorBinding((LinearLayout) rootView, avatar, pic, msgContent, loading,
          msgComingTime);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
