/*
 * Binds the chat_item_text_anchor layout under a LinearLayout root: an avatar, a message content
 * layout, the message and time texts, and a translate button, loading bar, translated text and
 * split line. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * all eight views in order and constructs the binding only when every one is present. A missing
 * view stops the lookup at once and raises a NullPointerException carrying that view's resource
 * name.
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

public final class ChatItemTextAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView comingTimeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout msgContentLayout;

  /**
   * The split line is bound as a plain View, so only View methods such as visibility changes are
   * available on it without a cast.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final ImageView translateButton;

  @NonNull
  public final ProgressBar translateLoading;

  @NonNull
  public final TextView translateText;

  /**
   * Argument order here matches the call in bind, not the field order above, so the two must stay
   * in step.
   */
  public ChatItemTextAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull LinearLayout msgContentLayout,
      @NonNull ImageView translateButton, @NonNull ProgressBar translateLoading,
      @NonNull TextView contentText, @NonNull TextView comingTimeText,
      @NonNull TextView translateText, @NonNull View splitLine) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.msgContentLayout = msgContentLayout;
    this.translateButton = translateButton;
    this.translateLoading = translateLoading;
    this.contentText = contentText;
    this.comingTimeText = comingTimeText;
    this.translateText = translateText;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; addView below does so only when asked, and it needs a
    // non-null parent then.
    View root = inflater.inflate(ResourceIds.Layouts.chat_item_text_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTextAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null one ends the block, so when both
    // translate_btn and tv_translate are missing the error names translate_btn.
    missingId: {
      id = ResourceIds.ViewIds.iv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_msgContent;
      LinearLayout msgContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.translate_btn;
      ImageView translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.translate_loading;
      ProgressBar translateLoading = ViewBindings.findChildViewById(rootView, id);
      if (translateLoading == null) {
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

      id = ResourceIds.ViewIds.tv_translate;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.v_split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ChatItemTextAnchorBinding((LinearLayout) rootView, avatar, msgContentLayout,
          translateButton, translateLoading, contentText, comingTimeText, translateText, splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
