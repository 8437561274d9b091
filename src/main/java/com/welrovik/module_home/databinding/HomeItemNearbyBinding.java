/*
 * Binds the home_item_nearby layout, a LinearLayout root with nine required children: a
 * RoundImageView, four ImageViews, a LinearLayout and three TextViews. inflate creates the layout
 * and hands its root to bind, and bind can also wrap a view inflated elsewhere. bind checks every
 * child in a fixed order and throws a NullPointerException naming the first missing id. An
 * instance only exists once all nine children were found.
 */
package com.welrovik.module_home.databinding;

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

import com.welrovik.module_common.view.RoundImageView;

import res.R;

public final class HomeItemNearbyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  /**
   * Copies the ten references without checks; bind guarantees they are non-null before calling it.
   */
  public HomeItemNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivCountry, @NonNull ImageView ivHi,
      @NonNull ImageView ivMsg, @NonNull ImageView ivVideo, @NonNull LinearLayout llOnline,
      @NonNull TextView tvDistance, @NonNull TextView tvGender, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivHi = ivHi;
    this.ivMsg = ivMsg;
    this.ivVideo = ivVideo;
    this.llOnline = llOnline;
    this.tvDistance = tvDistance;
    this.tvGender = tvGender;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed so callers skip a cast.
    return rootView;
  }

  @NonNull
  public static HomeItemNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false so the new root is what
    // bind receives. It is added afterwards only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_item_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemNearbyBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Lookups go from iv_avatar through tv_name, and the first null breaks out of the block. For
    // example, if only ll_online and tv_gender were missing, ll_online is reported, because it is
    // checked sixth and tv_gender eighth.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new HomeItemNearbyBinding((LinearLayout) rootView, ivAvatar, ivCountry, ivHi, ivMsg,
          ivVideo, llOnline, tvDistance, tvGender, tvName);
    }
    // The id left over from the failed lookup is turned into its resource name for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
