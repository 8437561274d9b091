/*
 * Inflates or wraps the user_activity_pay layout and exposes its LinearLayout root plus six
 * descendant views as public final fields. Both inflate overloads end in bind, so each instance
 * comes from one lookup pass. That pass resolves the six ids in a fixed order and builds the
 * object only when all of them are found. A missing view aborts with a NullPointerException
 * carrying the absent id's resource name, so a returned binding never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.EmptyView;
import com.welrovik.module_common.view.FormatTextView;

import u4.R;

public final class UserActivityPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView payHintText;

  @NonNull
  public final FormatTextView payText;

  public UserActivityPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull EmptyView loadingView, @NonNull RelativeLayout containerLayout,
      @NonNull RecyclerView payList, @NonNull TextView payHintText,
      @NonNull FormatTextView payText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.loadingView = loadingView;
    this.containerLayout = containerLayout;
    this.payList = payList;
    this.payHintText = payHintText;
    this.payText = payText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can derive layout params from it
    // without adding the view; the add happens next, and only on request. With attachToParent
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.user_activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityPayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break id holds exactly the one that
    // failed; with several missing, the first in this order is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.rv_pay;
      RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.tv_hint_pay;
      TextView payHintText = ViewBindings.findChildViewById(rootView, id);
      if (payHintText == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      FormatTextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new UserActivityPayBinding((LinearLayout) rootView, closeIcon, loadingView,
          containerLayout, payList, payHintText, payText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
