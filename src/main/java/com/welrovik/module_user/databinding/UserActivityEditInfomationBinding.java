/*
 * Binds the edit profile screen: four text inputs, an album RecyclerView and four text views under
 * a LinearLayout root. Both inflate overloads build the layout and pass its root to bind, which
 * looks up all nine children by ID in declaration order and throws a NullPointerException naming
 * the first ID not found.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class UserActivityEditInfomationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final EditText nicknameInput;

  /**
   * Typed as AppCompatEditText, unlike the other inputs, so the et_sign view in the layout must be
   * that class or a subclass, or binding fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatEditText signInput;

  @NonNull
  public final EditText weightInput;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView cm;

  @NonNull
  public final TextView kg;

  @NonNull
  public final TextView save;

  public UserActivityEditInfomationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText heightInput, @NonNull EditText nicknameInput,
      @NonNull AppCompatEditText signInput, @NonNull EditText weightInput,
      @NonNull RecyclerView albumList, @NonNull TextView age, @NonNull TextView cm,
      @NonNull TextView kg, @NonNull TextView save) {
    this.rootView = rootView;
    this.heightInput = heightInput;
    this.nicknameInput = nicknameInput;
    this.signInput = signInput;
    this.weightInput = weightInput;
    this.albumList = albumList;
    this.age = age;
    this.cm = cm;
    this.kg = kg;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityEditInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityEditInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; true would return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.user_activity_edit_infomation, parent, false);
    // Callers passing true must also pass a parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityEditInfomationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups go from et_height to tv_save; if et_weight is missing, id holds R.id.et_weight at
    // the break and the five later IDs are not searched, so fixing one missing view can expose the
    // next.
    missingId: {
      id = R.id.et_height;
      EditText heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.et_sign;
      AppCompatEditText signInput = ViewBindings.findChildViewById(rootView, id);
      if (signInput == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      id = R.id.rv_my_album;
      RecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.tv_cm;
      TextView cm = ViewBindings.findChildViewById(rootView, id);
      if (cm == null) {
        break missingId;
      }

      id = R.id.tv_kg;
      TextView kg = ViewBindings.findChildViewById(rootView, id);
      if (kg == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new UserActivityEditInfomationBinding((LinearLayout) rootView, heightInput,
          nicknameInput, signInput, weightInput, albumList, age, cm, kg, save);
    }
    // The integer ID is turned into its package:type/entry name so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
