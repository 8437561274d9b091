/*
 * Binds user_activity_report, whose root is a RelativeLayout, to a submit button, an EditText, a
 * ShapedImageView and a RecyclerView. inflate builds the tree and delegates to bind. bind checks
 * the four ids in order and throws a NullPointerException naming the first absent one, so a
 * returned instance has every field set. getRoot returns the RelativeLayout type that bind casts
 * the root to.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.ShapedImageView;

import u4.R;

public final class UserActivityReportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ShapedImageView photoImage;

  /**
   * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView reasonList;

  public UserActivityReportBinding(@NonNull RelativeLayout rootView, @NonNull Button submitButton,
      @NonNull EditText contentEdit, @NonNull ShapedImageView photoImage,
      @NonNull RecyclerView reasonList) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentEdit = contentEdit;
    this.photoImage = photoImage;
    this.reasonList = reasonList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the view is inflated unattached and added
    // afterwards.
    View root = inflater.inflate(R.layout.user_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      // Same id as the step-two photo, but here the view must be a ShapedImageView or the
      // assignment throws ClassCastException.
      id = R.id.iv_photo;
      ShapedImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      return new UserActivityReportBinding((RelativeLayout) rootView, submitButton, contentEdit,
          photoImage, reasonList);
    }
    // If rv_reason is missing, for example, id still holds it and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
