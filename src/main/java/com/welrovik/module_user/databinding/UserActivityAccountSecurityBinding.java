/*
 * Binds the account security screen: three LinearLayout rows and four text views under a
 * LinearLayout root. Both inflate overloads build the layout and pass its root to bind, which
 * searches for the seven children in declaration order and throws a NullPointerException naming
 * the first ID it cannot find.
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

import resources.R;

public final class UserActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout facebookLayout;

  @NonNull
  public final LinearLayout googleLayout;

  @NonNull
  public final LinearLayout modifyPasswordLayout;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView linkFacebook;

  @NonNull
  public final TextView linkGoogle;

  @NonNull
  public final TextView password;

  public UserActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout facebookLayout, @NonNull LinearLayout googleLayout,
      @NonNull LinearLayout modifyPasswordLayout, @NonNull TextView account,
      @NonNull TextView linkFacebook, @NonNull TextView linkGoogle, @NonNull TextView password) {
    this.rootView = rootView;
    this.facebookLayout = facebookLayout;
    this.googleLayout = googleLayout;
    this.modifyPasswordLayout = modifyPasswordLayout;
    this.account = account;
    this.linkFacebook = linkFacebook;
    this.linkGoogle = linkGoogle;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to create layout params from, so the root's own
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the inflated root; with true the inflater would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.user_activity_account_security, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, ll_facebook first and tv_password last; if both tv_account and
    // tv_password are absent, only tv_account is reported because the block exits at the first
    // null.
    missingId: {
      id = R.id.ll_facebook;
      LinearLayout facebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout googleLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLayout == null) {
        break missingId;
      }

      id = R.id.ll_modify_password;
      LinearLayout modifyPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordLayout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.tv_link_facebook;
      TextView linkFacebook = ViewBindings.findChildViewById(rootView, id);
      if (linkFacebook == null) {
        break missingId;
      }

      id = R.id.tv_link_google;
      TextView linkGoogle = ViewBindings.findChildViewById(rootView, id);
      if (linkGoogle == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      return new UserActivityAccountSecurityBinding((LinearLayout) rootView, facebookLayout,
          googleLayout, modifyPasswordLayout, account, linkFacebook, linkGoogle, password);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message names
    // the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
