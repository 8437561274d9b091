/*
 * Holds typed references to the views of the chat_item_pri_pic_anchor layout, a LinearLayout root
 * with eight required descendants. Both inflate overloads end in bind, and bind also accepts a
 * root inflated elsewhere. bind looks each child up by id in a fixed order and builds the instance
 * only when all eight are found; otherwise it throws with the name of the first absent id. The
 * fields are final and set once in the constructor.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ChatItemPriPicAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final LinearLayout msgContentLayout;

  @NonNull
  public final FrameLayout priPhotoLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ShapedImageView picImage;

  @NonNull
  public final TextView comingTimeText;

  @NonNull
  public final TextView unlockPicText;

  /**
   * Parameters follow the order bind passes them in, which differs from the field declaration
   * order: the photo frame comes before the avatar, so reordering them here means changing the
   * call in bind too.
   */
  public ChatItemPriPicAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout priPhotoLayout, @NonNull RoundImageView avatar,
      @NonNull ImageView lockIcon, @NonNull ShapedImageView picImage,
      @NonNull LinearLayout msgContentLayout, @NonNull ProgressBar loadingBar,
      @NonNull TextView comingTimeText, @NonNull TextView unlockPicText) {
    this.rootView = rootView;
    this.priPhotoLayout = priPhotoLayout;
    this.avatar = avatar;
    this.lockIcon = lockIcon;
    this.picImage = picImage;
    this.msgContentLayout = msgContentLayout;
    this.loadingBar = loadingBar;
    this.comingTimeText = comingTimeText;
    this.unlockPicText = unlockPicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPriPicAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPriPicAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so parent only supplies layout parameters;
    // attaching is done by addView, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(ResourceIds.Layouts.chat_item_pri_pic_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPriPicAnchorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that was not found;
    // with both fl_priPhoto and iv_pic absent, the error names fl_priPhoto because it is checked
    // first.
    missingId: {
      id = ResourceIds.ViewIds.fl_priPhoto;
      FrameLayout priPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priPhotoLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_lock;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_pic;
      ShapedImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_msgContent;
      LinearLayout msgContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.pb_loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_msgComingTime;
      TextView comingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (comingTimeText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_unlockPic;
      TextView unlockPicText = ViewBindings.findChildViewById(rootView, id);
      if (unlockPicText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new ChatItemPriPicAnchorBinding((LinearLayout) rootView, priPhotoLayout, avatar,
          lockIcon, picImage, msgContentLayout, loadingBar, comingTimeText, unlockPicText);
    }
    // Java keeps labels and variables apart, so this local may reuse the label's name; the numeric
    // id becomes a resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
