/*
 * Binds the user_activity_register_step1 layout: a LinearLayout root holding a button, a
 * NumberPickerView, two RadioButtons and a RadioGroup. inflate builds the view tree and hands it
 * to bind. bind looks up the five ids in order and either returns a fully populated instance or
 * throws, naming the first id not found.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import u4.R;

public final class UserActivityRegisterStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final NumberPickerView agePicker;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  /**
   * Found under rg_gender independently of the two RadioButtons, so bind does not check that they
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup genderGroup;

  public UserActivityRegisterStep1Binding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull NumberPickerView agePicker,
      @NonNull RadioButton femaleRadio, @NonNull RadioButton maleRadio,
      @NonNull RadioGroup genderGroup) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.agePicker = agePicker;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.genderGroup = genderGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRegisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply to the root without
    // attaching it; a true attachToParent then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_register_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRegisterStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      // The lookup is generic, so the cast to Button happens on this assignment: a view with this
      // id but of another type throws ClassCastException rather than taking the missing-id path.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.picker_age;
      NumberPickerView agePicker = ViewBindings.findChildViewById(rootView, id);
      if (agePicker == null) {
        break missingId;
      }

      id = R.id.rb_gender_female;
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.rb_gender_male;
      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      return new UserActivityRegisterStep1Binding((LinearLayout) rootView, continueButton, agePicker,
          femaleRadio, maleRadio, genderGroup);
    }
    // When the age picker is absent, getResourceName yields a name ending in id/picker_age, and
    // that name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
