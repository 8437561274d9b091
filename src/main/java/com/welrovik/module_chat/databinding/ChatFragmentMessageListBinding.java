/*
 * Binds the chat_fragment_message_list layout: a LinearLayout root holding an empty-state view, an
 * action bar row, a swipe-refresh container, a RecyclerView for messages and a state TextView.
 * inflate creates the tree and always passes it to bind. bind resolves the five ids in a fixed
 * order, either returning a complete binding or throwing with the first missing id. The fields are
 * final, so a binding is tied to one inflated tree for its lifetime.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.EmptyView;

import resources.ResourceIds;

public final class ChatFragmentMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the common module's EmptyView; the emptyView id must resolve to that class or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout actionBarLayout;

  /**
   * A SwipeRefreshLayout found by the refresh id; the binding does not set any listener on it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The RecyclerView under rv_msgList, returned without an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView imStateText;

  public ChatFragmentMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout actionBarLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView messageList,
      @NonNull TextView imStateText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.actionBarLayout = actionBarLayout;
    this.refreshLayout = refreshLayout;
    this.messageList = messageList;
    this.imStateText = imStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from emptyView to tv_imState; if, for example, refresh is missing, the first two
   * succeed and the exception names refresh.
   */
  @NonNull
  public static ChatFragmentMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so the code after the block can name whichever view
      // failed.
      id = ResourceIds.ViewIds.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_msg_action_bar;
      LinearLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.rv_msgList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_imState;
      TextView imStateText = ViewBindings.findChildViewById(rootView, id);
      if (imStateText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ChatFragmentMessageListBinding((LinearLayout) rootView, emptyView,
          actionBarLayout, refreshLayout, messageList, imStateText);
    }
    // getResourceName gives a readable name for the stored id, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
