/*
 * Wraps the chat_item_qa layout, whose only bound view is its LinearLayout root; the inflate
 * overloads end in bind, which just checks and casts that root.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.ResourceIds;

public final class ChatItemQaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ChatItemQaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout parameters; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds.Layouts.chat_item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQaBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is this null test, and a root that is not a
    // LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatItemQaBinding((LinearLayout) rootView);
  }
}
