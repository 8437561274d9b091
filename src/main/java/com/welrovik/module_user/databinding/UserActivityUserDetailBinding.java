/*
 * Binds the user-detail screen, whose layout nests five sub-layouts. For each sub-layout, bind
 * finds the container view by id and passes it to the matching nested binding's bind, so the
 * result holds both plain views and child bindings. bind checks eleven ids in a fixed order and
 * throws on the first absent one, or on whatever a nested bind throws. Header, info, popup, photo
 * and video views are reached through the nested binding fields, not through fields of this class.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.EmptyView;
import com.opensource.svgaplayer.SVGAImageView;

import u4.Resources2;

public final class UserActivityUserDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Built from the view found under fl_header; the header views live in this object's own fields.
   */
  @NonNull
  public final UserActivityUserDetailHeaderBinding headerBinding;

  @NonNull
  public final ImageView hiImage;

  @NonNull
  public final UserActivityUserDetailInfoBinding infoBinding;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final UserActivityUserDetailMorePropupBinding morePopupBinding;

  @NonNull
  public final UserActivityUserDetailPhotoBinding photoBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SVGAImageView svgImage;

  @NonNull
  public final UserActivityUserDetailVideoBinding videoBinding;

  @NonNull
  public final ImageView videoImage;

  /**
   * Parameters are grouped by type rather than in field order, and they are matched by position.
   * Several are ImageView, so swapping two of them still compiles and silently misbinds views.
   */
  public UserActivityUserDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull UserActivityUserDetailHeaderBinding headerBinding,
      @NonNull ImageView hiImage, @NonNull ImageView msgImage, @NonNull SVGAImageView svgImage,
      @NonNull ImageView videoImage, @NonNull UserActivityUserDetailInfoBinding infoBinding,
      @NonNull UserActivityUserDetailMorePropupBinding morePopupBinding,
      @NonNull UserActivityUserDetailPhotoBinding photoBinding,
      @NonNull UserActivityUserDetailVideoBinding videoBinding,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.headerBinding = headerBinding;
    this.hiImage = hiImage;
    this.msgImage = msgImage;
    this.svgImage = svgImage;
    this.videoImage = videoImage;
    this.infoBinding = infoBinding;
    this.morePopupBinding = morePopupBinding;
    this.photoBinding = photoBinding;
    this.videoBinding = videoBinding;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params during inflation, and addView below does
    // the attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(Resources2.LayoutIds.user_activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id being looked for, so the exception
    // reports the first missing view in the order written here.
    missingId: {
      id = Resources2.Ids.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = Resources2.Ids.fl_header;
      View flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }
      // The nested bind runs only after the container is known to be non-null. It casts flHeader
      // to RelativeLayout and does its own lookups, so a wrong container type or a missing header
      // child surfaces from there with that binding's own error.
      UserActivityUserDetailHeaderBinding headerBinding = UserActivityUserDetailHeaderBinding.bind(flHeader);

      id = Resources2.Ids.iv_hi;
      ImageView hiImage = ViewBindings.findChildViewById(rootView, id);
      if (hiImage == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_msg;
      ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_svg;
      SVGAImageView svgImage = ViewBindings.findChildViewById(rootView, id);
      if (svgImage == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_video;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_info;
      View llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }
      // llInfo becomes the root of the info binding, which casts it to LinearLayout and requires
      // all seven of its text views.
      UserActivityUserDetailInfoBinding infoBinding = UserActivityUserDetailInfoBinding.bind(llInfo);

      id = Resources2.Ids.ll_more_popup;
      View llMorePopup = ViewBindings.findChildViewById(rootView, id);
      if (llMorePopup == null) {
        break missingId;
      }
      // The popup container must be a LinearLayout holding tv_block and tv_report, or the nested
      // bind throws.
      UserActivityUserDetailMorePropupBinding morePopupBinding = UserActivityUserDetailMorePropupBinding.bind(llMorePopup);

      id = Resources2.Ids.ll_photo;
      View llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }
      // The photo container must be a LinearLayout with an rv_photo child.
      UserActivityUserDetailPhotoBinding photoBinding = UserActivityUserDetailPhotoBinding.bind(llPhoto);

      id = Resources2.Ids.ll_video;
      View llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }
      // The video container must be a LinearLayout with an rv_video child. Because it is checked
      // last among the containers, a layout missing several required ids reports an earlier one
      // first.
      UserActivityUserDetailVideoBinding videoBinding = UserActivityUserDetailVideoBinding.bind(llVideo);

      id = Resources2.Ids.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is any
      // other type.
      return new UserActivityUserDetailBinding((RelativeLayout) rootView, emptyView, headerBinding,
          hiImage, msgImage, svgImage, videoImage, infoBinding, morePopupBinding, photoBinding,
          videoBinding, scrollView);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
