/*
 * Binds the chat_fake_video_cover_play_activity layout: it inflates the layout, finds ten required
 * child views by id, and exposes them with the RelativeLayout root as final fields. inflate always
 * hands the tree to bind, which checks the ids in declaration order. bind either returns a
 * complete binding or throws a NullPointerException naming the first missing id.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_chat.utils.FakeVideoPlayerView;

import resources.ResourceIds;

/**
 * Covers a smaller set of views than the full fake-video screen: accept and reject controls, the
 * user info texts, a wait label and the player.
 */
public final class ChatFakeVideoCoverPlayActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView acceptIcon;

  @NonNull
  public final ImageView rejectIcon;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final LinearLayout acceptRejectLayout;

  /**
   * Requires the project's FakeVideoPlayerView class at the player id; a view of another class
   * there would fail the assignment in bind.
   */
  @NonNull
  public final FakeVideoPlayerView player;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView waitText;

  /**
   * Assigns the references without any checks, so only bind's lookups guarantee that they are
   * non-null.
   */
  public ChatFakeVideoCoverPlayActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView acceptIcon, @NonNull ImageView rejectIcon,
      @NonNull LinearLayout userLayout, @NonNull LinearLayout acceptRejectLayout,
      @NonNull FakeVideoPlayerView player, @NonNull TextView distanceText,
      @NonNull TextView genderText, @NonNull TextView locationText, @NonNull TextView nameText,
      @NonNull TextView waitText) {
    this.rootView = rootView;
    this.acceptIcon = acceptIcon;
    this.rejectIcon = rejectIcon;
    this.userLayout = userLayout;
    this.acceptRejectLayout = acceptRejectLayout;
    this.player = player;
    this.distanceText = distanceText;
    this.genderText = genderText;
    this.locationText = locationText;
    this.nameText = nameText;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so root layout_ attributes stay unresolved until the
   * caller adds the view.
   */
  @NonNull
  public static ChatFakeVideoCoverPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFakeVideoCoverPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams, and attaching is handled just
    // below.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_fake_video_cover_play_activity, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declaration order and stops at the first null, so only one missing id is
   * ever reported even if several are absent.
   */
  @NonNull
  public static ChatFakeVideoCoverPlayActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Storing the id before each lookup lets the code after the block report exactly which view
      // broke the chain.
      id = ResourceIds.ViewIds.iv_accept;
      ImageView acceptIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceptIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_reject;
      ImageView rejectIcon = ViewBindings.findChildViewById(rootView, id);
      if (rejectIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_user;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.lly_accept_reject;
      LinearLayout acceptRejectLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptRejectLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.player;
      FakeVideoPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_wait;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed; the root must itself be a RelativeLayout for the
      // cast to pass.
      return new ChatFakeVideoCoverPlayActivityBinding((RelativeLayout) rootView, acceptIcon,
          rejectIcon, userLayout, acceptRejectLayout, player, distanceText, genderText,
          locationText, nameText, waitText);
    }
    // getResourceName turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
