/*
 * Gives typed access to the views of the home_dialog_say_hi layout: a submit button, a text input,
 * an icon, two content containers, a number label and a title. bind checks the seven child ids in
 * a fixed order and throws NullPointerException with the name of the first one missing, so a
 * partly filled binding is never returned. inflate inflates unattached, optionally adds the view
 * to parent, and then delegates to bind.
 */
package com.welrovik.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class HomeDialogSayHiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  public HomeDialogSayHiBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etContent, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeDialogSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's root as the returned view. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.home_dialog_say_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogSayHiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_submit, et_content, iv_icon, ll_content, rl_content, tv_number,
    // tv_title. If several are missing, the error names the earliest. For example, with tv_number
    // and tv_title both absent, the message names tv_number.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById is generic, and the variable's type fixes the expected class. A view
      // with this id but another class fails the cast on assignment.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new HomeDialogSayHiBinding((RelativeLayout) rootView, btnSubmit, etContent, ivIcon,
          llContent, rlContent, tvNumber, tvTitle);
    }
    // Reached only via break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
