/*
 * Binds user_activity_setting: a LinearLayout root with six text views, four declared as
 * AppCompatTextView and two as plain TextView. inflate builds the tree and passes it to bind. bind
 * resolves the six ids in order and returns a populated instance or throws a NullPointerException
 * naming the first missing id. The fields are public and final, so callers read the views directly
 * and cannot swap them.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import u4.R;

public final class UserActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four AppCompatTextView fields need views that are AppCompatTextView at runtime;
   * appNameText and switchText accept any TextView.
   */
  @NonNull
  public final AppCompatTextView aboutText;

  @NonNull
  public final AppCompatTextView accountText;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final AppCompatTextView blockListText;

  @NonNull
  public final AppCompatTextView rateUsText;

  @NonNull
  public final TextView switchText;

  public UserActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView aboutText, @NonNull AppCompatTextView accountText,
      @NonNull TextView appNameText, @NonNull AppCompatTextView blockListText,
      @NonNull AppCompatTextView rateUsText, @NonNull TextView switchText) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.accountText = accountText;
    this.appNameText = appNameText;
    this.blockListText = blockListText;
    this.rateUsText = rateUsText;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the view detached while still using parent for
    // layout params; a true attachToParent adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_about;
      // The generic lookup casts on assignment, so a view under tv_about of an unrelated class
      // throws ClassCastException here, not the missing-id error.
      AppCompatTextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatTextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tv_block_list;
      AppCompatTextView blockListText = ViewBindings.findChildViewById(rootView, id);
      if (blockListText == null) {
        break missingId;
      }

      id = R.id.tv_rate_us;
      AppCompatTextView rateUsText = ViewBindings.findChildViewById(rootView, id);
      if (rateUsText == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new UserActivitySettingBinding((LinearLayout) rootView, aboutText, accountText,
          appNameText, blockListText, rateUsText, switchText);
    }
    // id still holds the failed lookup, for example tv_rate_us, whose full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
