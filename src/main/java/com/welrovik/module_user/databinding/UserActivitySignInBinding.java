/*
 * Binds user_activity_sign_in, rooted in a FrameLayout, to four buttons, an image view and a
 * FormatTextView. Both inflate overloads go through bind, which resolves the six ids in order and
 * throws naming the first one absent, so no returned instance holds a null view. getRoot returns
 * the FrameLayout type that bind casts the root to.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.FormatTextView;

import u4.R;

public final class UserActivitySignInBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button accountButton;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final Button googleButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ImageView clauseImage;

  /**
   * Shares the tv_desc id with the step-two layout, where it is a plain TextView; here the view
   * must be a FormatTextView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FormatTextView descText;

  public UserActivitySignInBinding(@NonNull FrameLayout rootView, @NonNull Button accountButton,
      @NonNull Button facebookButton, @NonNull Button googleButton, @NonNull Button registerButton,
      @NonNull ImageView clauseImage, @NonNull FormatTextView descText) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.registerButton = registerButton;
    this.clauseImage = clauseImage;
    this.descText = descText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, but the root is attached only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.user_activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // The four buttons are checked before the image and the text, so with btn_register and
    // iv_clause both missing the error names btn_register.
    missingId: {
      id = R.id.btn_account;
      Button accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.btn_google;
      Button googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.iv_clause;
      ImageView clauseImage = ViewBindings.findChildViewById(rootView, id);
      if (clauseImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      FormatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new UserActivitySignInBinding((FrameLayout) rootView, accountButton, facebookButton,
          googleButton, registerButton, clauseImage, descText);
    }
    // getResourceName turns the stored int into its full name, which ends in id/tv_desc if
    // descText was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
