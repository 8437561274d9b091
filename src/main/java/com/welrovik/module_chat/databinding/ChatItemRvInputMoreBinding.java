/*
 * Binds the chat_item_rv_input_more layout, a LinearLayout root holding an icon and a text label
 * that are both required. Either inflate overload inflates the layout and hands the root to bind,
 * which finds iv_inputType and then tv_inputType. If either lookup returns null, bind throws and
 * names the first one that is absent.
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

import resources.ResourceIds;

public final class ChatItemRvInputMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView inputTypeIcon;

  @NonNull
  public final TextView inputTypeText;

  public ChatItemRvInputMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView inputTypeIcon, @NonNull TextView inputTypeText) {
    this.rootView = rootView;
    this.inputTypeIcon = inputTypeIcon;
    this.inputTypeText = inputTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRvInputMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRvInputMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked, so addView below does the attaching; a
    // null parent with attachToParent true throws at that call.
    View root = inflater.inflate(ResourceIds.Layouts.chat_item_rv_input_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRvInputMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the value just looked up, which is what the message after the block
    // reports.
    missingId: {
      id = ResourceIds.ViewIds.iv_inputType;
      ImageView inputTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_inputType;
      TextView inputTypeText = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ChatItemRvInputMoreBinding((LinearLayout) rootView, inputTypeIcon, inputTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
