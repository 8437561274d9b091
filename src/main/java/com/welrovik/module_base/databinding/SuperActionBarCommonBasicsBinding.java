/*
 * Binds the shared action-bar layout: a LinearLayout root whose descendants include a
 * RelativeLayout bar, left, middle and right LinearLayout containers, a title TextView, a line
 * view and a status-bar view. inflate creates the view tree and passes it to bind, which resolves
 * the seven children by id in a fixed order and fails on the first one that is absent. The
 * resulting fields let callers reach every part of the bar without repeated lookups.
 */
package com.welrovik.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_base.AppResources;

public final class SuperActionBarCommonBasicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonActionBar;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View actionBarLine;

  @NonNull
  public final View statusBar;

  public SuperActionBarCommonBasicsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commonActionBar, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout middleContainer, @NonNull LinearLayout rightContainer,
      @NonNull TextView titleText, @NonNull View actionBarLine, @NonNull View statusBar) {
    this.rootView = rootView;
    this.commonActionBar = commonActionBar;
    this.leftContainer = leftContainer;
    this.middleContainer = middleContainer;
    this.rightContainer = rightContainer;
    this.titleText = titleText;
    this.actionBarLine = actionBarLine;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperActionBarCommonBasicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperActionBarCommonBasicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only so it can supply layout params; when attachToParent is true
    // the parent must be non-null because it is added by hand.
    View root = inflater.inflate(AppResources.Layout.super_action_bar_common_basics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperActionBarCommonBasicsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to the view that was not found; if
    // v_action_bar_line is absent, the first five lookups succeed, id becomes
    // AppResources.Id.v_action_bar_line and v_status_bar is never searched.
    missingId: {
      id = AppResources.Id.common_action_bar;
      // findChildViewById searches the views below the root, so each id must belong to a
      // descendant of the inflated layout.
      RelativeLayout commonActionBar = ViewBindings.findChildViewById(rootView, id);
      if (commonActionBar == null) {
        break missingId;
      }

      id = AppResources.Id.super_action_bar_ll_container_left;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = AppResources.Id.super_action_bar_ll_container_middle;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = AppResources.Id.super_action_bar_ll_container_right;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = AppResources.Id.super_action_bar_middle_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.v_action_bar_line;
      View actionBarLine = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLine == null) {
        break missingId;
      }

      id = AppResources.Id.v_status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new SuperActionBarCommonBasicsBinding((LinearLayout) rootView, commonActionBar,
          leftContainer, middleContainer, rightContainer, titleText, actionBarLine, statusBar);
    }
    // The resource name makes the message readable, giving the package-qualified name of the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
