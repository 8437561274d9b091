/*
 * Binds user_activity_register_step2: a LinearLayout root plus a button, a RoundImageView and a
 * text view. Either inflate overload delegates to bind, which succeeds only when all three ids
 * resolve and otherwise throws with the missing id's name.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;

import u4.R;

public final class UserActivityRegisterStep2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  /**
   * Looked up under iv_photo; the report layout uses the same id for a ShapedImageView, so the
   * expected class is fixed per layout, not per id.
   */
  @NonNull
  public final RoundImageView photoImage;

  @NonNull
  public final TextView descText;

  public UserActivityRegisterStep2Binding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull RoundImageView photoImage,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.photoImage = photoImage;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_register_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRegisterStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_continue is checked first, so if it and tv_desc are both absent the error names
      // btn_continue.
      id = R.id.btn_continue;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UserActivityRegisterStep2Binding((LinearLayout) rootView, continueButton,
          photoImage, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
