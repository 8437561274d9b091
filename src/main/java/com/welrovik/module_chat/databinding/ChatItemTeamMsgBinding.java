/*
 * Binds the chat_item_team_msg layout, exposing its image, title, content, time and view-details
 * views under a LinearLayout root. Both inflate overloads inflate the layout without attaching it
 * and finish in bind; bind can also be called on a root inflated elsewhere. bind finds the five
 * views in the order image, content, time, title, details. It constructs the binding only when
 * none is missing; otherwise it throws with the resource name of the first one absent.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.HtmlTextView;
import com.welrovik.module_common.view.ShapedImageView;

import resources.ResourceIds;

public final class ChatItemTeamMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both the title and the content are HtmlTextView instances, while the time and details labels
   * are plain TextView.
   */
  @NonNull
  public final HtmlTextView contentText;

  @NonNull
  public final ShapedImageView msgImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final HtmlTextView titleText;

  @NonNull
  public final TextView viewDetailsText;

  /**
   * bind passes the views positionally in this order, with the image ahead of the content text, so
   * the signature and that call must change together.
   */
  public ChatItemTeamMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView msgImage, @NonNull HtmlTextView contentText,
      @NonNull TextView timeText, @NonNull HtmlTextView titleText,
      @NonNull TextView viewDetailsText) {
    this.rootView = rootView;
    this.msgImage = msgImage;
    this.contentText = contentText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.viewDetailsText = viewDetailsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTeamMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTeamMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since it is used by addView after
    // inflation.
    View root = inflater.inflate(ResourceIds.Layouts.chat_item_team_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTeamMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ViewIds.iv_msg;
      ShapedImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_content;
      HtmlTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_title;
      HtmlTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_view_details;
      TextView viewDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsText == null) {
        break missingId;
      }

      return new ChatItemTeamMsgBinding((LinearLayout) rootView, msgImage, contentText, timeText,
          titleText, viewDetailsText);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
