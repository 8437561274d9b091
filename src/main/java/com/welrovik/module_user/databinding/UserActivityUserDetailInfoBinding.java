/*
 * Binds the detail info section, a LinearLayout with seven required text views. The views cover
 * birthday, height, weight, job, last online time and two further fields looked up under
 * tv_concept_of_love and tv_motive_of_love. bind checks them in a fixed order and throws on the
 * first one missing. It is reached standalone through inflate or from the detail screen binding
 * with its ll_info container.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import u4.Resources2;

public final class UserActivityUserDetailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView birthdayText;

  /**
   * Found under the tv_concept_of_love id.
   */
  @NonNull
  public final TextView loveConceptText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final TextView lastOnlineTimeText;

  /**
   * Found under the tv_motive_of_love id.
   */
  @NonNull
  public final TextView loveMotiveText;

  @NonNull
  public final TextView weightText;

  /**
   * All seven view parameters are TextView and are matched by position, so reordering them here or
   * in the call inside bind compiles but misbinds.
   */
  public UserActivityUserDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView birthdayText, @NonNull TextView loveConceptText,
      @NonNull TextView heightText, @NonNull TextView jobText,
      @NonNull TextView lastOnlineTimeText, @NonNull TextView loveMotiveText,
      @NonNull TextView weightText) {
    this.rootView = rootView;
    this.birthdayText = birthdayText;
    this.loveConceptText = loveConceptText;
    this.heightText = heightText;
    this.jobText = jobText;
    this.lastOnlineTimeText = lastOnlineTimeText;
    this.loveMotiveText = loveMotiveText;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(Resources2.LayoutIds.user_activity_user_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out here with id set to that view's id. The error then
    // names the earliest missing view, starting from tv_birthday.
    missingId: {
      id = Resources2.Ids.tv_birthday;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_concept_of_love;
      TextView loveConceptText = ViewBindings.findChildViewById(rootView, id);
      if (loveConceptText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_height;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_job;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_last_online_time;
      TextView lastOnlineTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lastOnlineTimeText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_motive_of_love;
      TextView loveMotiveText = ViewBindings.findChildViewById(rootView, id);
      if (loveMotiveText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_weight;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new UserActivityUserDetailInfoBinding((LinearLayout) rootView, birthdayText,
          loveConceptText, heightText, jobText, lastOnlineTimeText, loveMotiveText, weightText);
    }
    // Resolves the remembered id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
