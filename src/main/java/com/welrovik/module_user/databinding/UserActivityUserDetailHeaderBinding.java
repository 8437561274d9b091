/*
 * Binds the profile header layout. bind looks up twelve required children by id: three images, two
 * linear layouts, an inner relative layout and six text views. It stores them with the root and
 * throws on the first one that is missing. The detail screen binding reaches this class by calling
 * bind on its header container, and the inflate overloads serve standalone use; both paths end in
 * the same checks.
 */
package com.welrovik.module_user.databinding;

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

import u4.Resources2;

public final class UserActivityUserDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView distanceText;

  /**
   * A RelativeLayout found under rl_header inside the root, distinct from rootView itself.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView genderText;

  /**
   * Found under the tv_online id.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView vipImage;

  /**
   * Parameters follow a by-type order that differs from the field order, and eight of them are
   * TextView or ImageView. A positional swap compiles and binds the wrong view, so keep this list
   * and the call in bind in step.
   */
  public UserActivityUserDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView countryImage, @NonNull ImageView vipImage,
      @NonNull LinearLayout countryLayout, @NonNull LinearLayout titleLayout,
      @NonNull RelativeLayout headerLayout, @NonNull TextView countryText,
      @NonNull TextView distanceText, @NonNull TextView genderText, @NonNull TextView idText,
      @NonNull TextView nameText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.countryImage = countryImage;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.distanceText = distanceText;
    this.headerLayout = headerLayout;
    this.idText = idText;
    this.titleLayout = titleLayout;
    this.nameText = nameText;
    this.genderText = genderText;
    this.statusText = statusText;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView decides attachment. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(Resources2.LayoutIds.user_activity_user_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and a failure exits with id naming the view that was not found.
    // For example, if iv_country and tv_name are both absent, only iv_country is reported.
    missingId: {
      id = Resources2.Ids.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_country;
      ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = Resources2.Ids.iv_vip;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_country;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = Resources2.Ids.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = Resources2.Ids.rl_header;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_country;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_id;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_online;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The detail screen passes its fl_header view here, so
      // that view must have that type too.
      return new UserActivityUserDetailHeaderBinding((RelativeLayout) rootView, bgImage,
          countryImage, vipImage, countryLayout, titleLayout, headerLayout, countryText,
          distanceText, genderText, idText, nameText, statusText);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
