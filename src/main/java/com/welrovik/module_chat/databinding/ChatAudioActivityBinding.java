/*
 * Holds typed references to the views of the chat audio call screen, so callers reach them without
 * looking up ids themselves. Either inflate overload builds the layout and hands its root to bind.
 * Bind looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. All fields are final and set once in the constructor, so a binding always points at
 * the tree it was built from. A missing child makes bind throw rather than return a partly filled
 * binding.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;

import resources.ResourceIds;

/**
 * When built through bind, every field is non-null, because the constructor is reached only after
 * all twenty-one child lookups returned a view.
 */
public final class ChatAudioActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to RelativeLayout, so the layout's top element must
   * be one or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Chronometer cRecordNertc;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivAudioSwitch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final RoundImageView ivIconNertc;

  @NonNull
  public final ImageView ivIconNertcBg;

  @NonNull
  public final ImageView ivIconVip;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final ImageView ivScreenSmaller;

  @NonNull
  public final LinearLayout llHangupNertc;

  @NonNull
  public final LinearLayout llNotAccept;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Filled from the id lly_accept_reject, whose name differs from this field's, so renaming that
   * id means changing the constant in bind.
   */
  @NonNull
  public final LinearLayout lyAcceptReject;

  @NonNull
  public final ProgressBar pbNertcLoading;

  /**
   * Typed as LinearLayout, so the view behind rl_user_nertc must be a LinearLayout; the assignment
   * in bind casts to this type and throws ClassCastException on a mismatch.
   */
  @NonNull
  public final LinearLayout rlUserNertc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the given views as they are, with no null or tree checks at run time; code calling it
   * directly instead of through bind must pass views from one layout itself.
   */
  public ChatAudioActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer cRecordNertc, @NonNull ImageView ivAccept,
      @NonNull ImageView ivAudioSwitch, @NonNull ImageView ivCancel, @NonNull ImageView ivHangup,
      @NonNull RoundImageView ivIconNertc, @NonNull ImageView ivIconNertcBg,
      @NonNull ImageView ivIconVip, @NonNull ImageView ivReject,
      @NonNull ImageView ivScreenSmaller, @NonNull LinearLayout llHangupNertc,
      @NonNull LinearLayout llNotAccept, @NonNull LinearLayout llUser,
      @NonNull LinearLayout lyAcceptReject, @NonNull ProgressBar pbNertcLoading,
      @NonNull LinearLayout rlUserNertc, @NonNull TextView tvDistance, @NonNull TextView tvGender,
      @NonNull TextView tvInvite, @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cRecordNertc = cRecordNertc;
    this.ivAccept = ivAccept;
    this.ivAudioSwitch = ivAudioSwitch;
    this.ivCancel = ivCancel;
    this.ivHangup = ivHangup;
    this.ivIconNertc = ivIconNertc;
    this.ivIconNertcBg = ivIconNertcBg;
    this.ivIconVip = ivIconVip;
    this.ivReject = ivReject;
    this.ivScreenSmaller = ivScreenSmaller;
    this.llHangupNertc = llHangupNertc;
    this.llNotAccept = llNotAccept;
    this.llUser = llUser;
    this.lyAcceptReject = lyAcceptReject;
    this.pbNertcLoading = pbNertcLoading;
    this.rlUserNertc = rlUserNertc;
    this.tvDistance = tvDistance;
    this.tvGender = tvGender;
    this.tvInvite = tvInvite;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  /**
   * Returns the same rootView instance each time, which is the view to pass to setContentView or
   * add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML have no container to resolve
   * against, and nothing is attached.
   */
  @NonNull
  public static ChatAudioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so the root gets matching layout params; attaching is
   * always false there and done by addView below. When attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ChatAudioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_audio_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAudioActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup breaks out it still holds the id of the
    // view that was missing.
    int id;
    // The labelled block is the single exit for every failed lookup; success returns from inside
    // it, so the code after it runs only on failure.
    missingId: {
      // Lookups run in this order and stop at the first absent view, so if both iv_accept and
      // tv_name were missing, the error would name only iv_accept.
      id = ResourceIds.ViewIds.c_record_nertc;
      Chronometer cRecordNertc = ViewBindings.findChildViewById(rootView, id);
      if (cRecordNertc == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_audio_switch;
      ImageView ivAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioSwitch == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_hangup;
      ImageView ivHangup = ViewBindings.findChildViewById(rootView, id);
      if (ivHangup == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_icon_nertc;
      RoundImageView ivIconNertc = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNertc == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_icon_nertc_bg;
      ImageView ivIconNertcBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNertcBg == null) {
        break missingId;
      }

      // The id constant has a double underscore while the field name has none; the field is filled
      // from that id as it stands.
      id = ResourceIds.ViewIds.iv__icon_vip;
      ImageView ivIconVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVip == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_reject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_screen_smaller;
      ImageView ivScreenSmaller = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenSmaller == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_hangup_nertc;
      LinearLayout llHangupNertc = ViewBindings.findChildViewById(rootView, id);
      if (llHangupNertc == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_not_accept;
      LinearLayout llNotAccept = ViewBindings.findChildViewById(rootView, id);
      if (llNotAccept == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.lly_accept_reject;
      LinearLayout lyAcceptReject = ViewBindings.findChildViewById(rootView, id);
      if (lyAcceptReject == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.pb_nertc_loading;
      ProgressBar pbNertcLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbNertcLoading == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.rl_user_nertc;
      LinearLayout rlUserNertc = ViewBindings.findChildViewById(rootView, id);
      if (rlUserNertc == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All lookups succeeded here; the cast to RelativeLayout is the last step that can still
      // fail.
      return new ChatAudioActivityBinding((RelativeLayout) rootView, cRecordNertc, ivAccept,
          ivAudioSwitch, ivCancel, ivHangup, ivIconNertc, ivIconNertcBg, ivIconVip, ivReject,
          ivScreenSmaller, llHangupNertc, llNotAccept, llUser, lyAcceptReject, pbNertcLoading,
          rlUserNertc, tvDistance, tvGender, tvInvite, tvLocation, tvName);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
