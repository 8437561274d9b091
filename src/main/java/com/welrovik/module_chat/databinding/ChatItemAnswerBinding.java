/*
 * Binds the answer item layout, a LinearLayout root holding one required TextView. inflate creates
 * the view tree and hands its root to bind, which finds the TextView by id and returns a binding
 * whose fields are always non-null. A missing view ends in a NullPointerException instead of a
 * half-filled binding.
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

import resources.ResourceIds;

public final class ChatItemAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  public ChatItemAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAnswerBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block serves as a single exit for failure: any failed lookup breaks out with id
    // still set to the id that was searched for.
    missingId: {
      id = ResourceIds.ViewIds.tv_answer;
      TextView tvAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ChatItemAnswerBinding((LinearLayout) rootView, tvAnswer);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the error
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
