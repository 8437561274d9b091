/*
 * Holds typed references to the 28 child views of the chat_fake_video_activity layout, plus its
 * RelativeLayout root, so callers can skip repeated findViewById calls. The two inflate overloads
 * turn the layout resource into a view tree and pass it to bind. bind looks up each child by its
 * id in a fixed order. It builds the binding only when every view is present, and otherwise throws
 * naming the first id it could not find. All fields are final and set once in the constructor, so
 * a binding always points at one view tree.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import com.welrovik.module_common.view.FormatTextView;
import com.welrovik.module_common.view.RoundImageView;

import resources.ResourceIds;

/**
 * Instances are normally obtained through inflate or bind rather than the public constructor,
 * because only bind checks that each view exists.
 */
public final class ChatFakeVideoActivityBinding implements ViewBinding {
  /**
   * The inflated root itself, which is also what getRoot returns; bind casts the root view to
   * RelativeLayout to fill it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView acceptIcon;

  @NonNull
  public final ImageView audioControlIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final ImageView cameraSwitchIcon;

  @NonNull
  public final ImageView hangupIcon;

  /**
   * Typed as RoundImageView, so the view under iv_icon_nertc must be of that class or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView nertcIcon;

  @NonNull
  public final ImageView iconVipIcon;

  @NonNull
  public final ImageView rejectIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final LinearLayout videoControlLayout;

  @NonNull
  public final LinearLayout acceptRejectLayout;

  /**
   * A project-specific player view; the layout must declare this exact class under the player id
   * for bind to succeed.
   */
  @NonNull
  public final FakeVideoPlayerView player;

  @NonNull
  public final LinearLayout nertcUserLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final LinearLayout waitLayout;

  /**
   * A plain SurfaceView found by the surfaceView id; it is only referenced here and no surface
   * callbacks are attached by the binding.
   */
  @NonNull
  public final SurfaceView videoSurface;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView genderText;

  /**
   * Uses the common module's FormatTextView, so the tv_limited view has a narrower type than the
   * other TextView fields.
   */
  @NonNull
  public final FormatTextView limitedText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView playTimeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView waitText;

  public ChatFakeVideoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView acceptIcon, @NonNull ImageView audioControlIcon,
      @NonNull ImageView avatarIcon, @NonNull ImageView cameraSwitchIcon,
      @NonNull ImageView hangupIcon, @NonNull RoundImageView nertcIcon,
      @NonNull ImageView iconVipIcon,
      @NonNull ImageView rejectIcon, @NonNull ImageView vipIcon,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout timerLayout,
      @NonNull LinearLayout userLayout,
      @NonNull LinearLayout videoControlLayout, @NonNull LinearLayout acceptRejectLayout,
      @NonNull FakeVideoPlayerView player, @NonNull LinearLayout nertcUserLayout,
      @NonNull RelativeLayout videoLayout, @NonNull LinearLayout waitLayout,
      @NonNull SurfaceView videoSurface,
      @NonNull TextView distanceText, @NonNull TextView genderText,
      @NonNull FormatTextView limitedText, @NonNull TextView locationText,
      @NonNull TextView nameText, @NonNull TextView playTimeText, @NonNull TextView timeText,
      @NonNull TextView timerText, @NonNull TextView waitText) {
    this.rootView = rootView;
    this.acceptIcon = acceptIcon;
    this.audioControlIcon = audioControlIcon;
    this.avatarIcon = avatarIcon;
    this.cameraSwitchIcon = cameraSwitchIcon;
    this.hangupIcon = hangupIcon;
    this.nertcIcon = nertcIcon;
    this.iconVipIcon = iconVipIcon;
    this.rejectIcon = rejectIcon;
    this.vipIcon = vipIcon;
    this.contentLayout = contentLayout;
    this.timerLayout = timerLayout;
    this.userLayout = userLayout;
    this.videoControlLayout = videoControlLayout;
    this.acceptRejectLayout = acceptRejectLayout;
    this.player = player;
    this.nertcUserLayout = nertcUserLayout;
    this.videoLayout = videoLayout;
    this.waitLayout = waitLayout;
    this.videoSurface = videoSurface;
    this.distanceText = distanceText;
    this.genderText = genderText;
    this.limitedText = limitedText;
    this.locationText = locationText;
    this.nameText = nameText;
    this.playTimeText = playTimeText;
    this.timeText = timeText;
    this.timerText = timerText;
    this.waitText = waitText;
  }

  /**
   * Returns the same RelativeLayout stored at construction, so callers can pass it to
   * setContentView or add it to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not turned into
   * LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ChatFakeVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFakeVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching is left
    // to the next step, which keeps one return type for both cases.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_fake_video_activity, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through bind, so a layout missing any required id fails here rather
    // than later on first use.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView and returns a binding only if all 28 are found; the
   * first missing one ends the search with a NullPointerException.
   */
  @NonNull
  public static ChatFakeVideoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block serves as a single exit: any failed lookup breaks out to the shared error
    // code after the block.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = ResourceIds.ViewIds.iv_accept;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when the id is absent.
      ImageView acceptIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceptIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_audio_control;
      ImageView audioControlIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioControlIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_avatar;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_camera_switch;
      ImageView cameraSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_hangup;
      ImageView hangupIcon = ViewBindings.findChildViewById(rootView, id);
      if (hangupIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_icon_nertc;
      // The generic lookup is inferred as RoundImageView here, so a plain ImageView under this id
      // would throw a ClassCastException instead of breaking out.
      RoundImageView nertcIcon = ViewBindings.findChildViewById(rootView, id);
      if (nertcIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv__icon_vip;
      ImageView iconVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconVipIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_reject;
      ImageView rejectIcon = ViewBindings.findChildViewById(rootView, id);
      if (rejectIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_vip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_timer;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_user;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_video_control;
      LinearLayout videoControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoControlLayout == null) {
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

      id = ResourceIds.ViewIds.rl_user_nertc;
      LinearLayout nertcUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (nertcUserLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.rl_video;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.rl_wait;
      LinearLayout waitLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.surfaceView;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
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

      id = ResourceIds.ViewIds.tv_limited;
      FormatTextView limitedText = ViewBindings.findChildViewById(rootView, id);
      if (limitedText == null) {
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

      id = ResourceIds.ViewIds.tv_play_time;
      TextView playTimeText = ViewBindings.findChildViewById(rootView, id);
      if (playTimeText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_timer;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_wait;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, or it throws a ClassCastException.
      return new ChatFakeVideoActivityBinding((RelativeLayout) rootView, acceptIcon,
          audioControlIcon, avatarIcon, cameraSwitchIcon, hangupIcon, nertcIcon, iconVipIcon,
          rejectIcon, vipIcon, contentLayout, timerLayout, userLayout, videoControlLayout,
          acceptRejectLayout, player, nertcUserLayout, videoLayout, waitLayout, videoSurface,
          distanceText, genderText, limitedText, locationText, nameText, playTimeText, timeText,
          timerText, waitText);
    }
    // Converts the failing numeric id into its resource name for the message. For example, if
    // iv_hangup is absent, the first four lookups pass, id holds iv_hangup's value, and the text
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the inflate and bind callers
    // never have to handle a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
