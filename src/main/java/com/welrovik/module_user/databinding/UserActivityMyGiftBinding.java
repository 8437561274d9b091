/*
 * Binds the gift screen's received and sent rows with their counts, its tab views and a ViewPager2
 * under a LinearLayout root. Both inflate overloads build the layout and pass its root to bind,
 * which resolves ten children by ID in declaration order and throws a NullPointerException naming
 * the first missing ID.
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
import androidx.viewpager2.widget.ViewPager2;

import resources.R;

public final class UserActivityMyGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout receivedLayout;

  @NonNull
  public final LinearLayout sentLayout;

  @NonNull
  public final TextView received;

  @NonNull
  public final TextView receivedNum;

  @NonNull
  public final TextView sent;

  @NonNull
  public final TextView sentNum;

  /**
   * Found through R.id.view_left and typed as TextView, so that layout view must be a TextView or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final TextView leftTab;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView rightTab;

  /**
   * Typed as plain View, so any view class carrying R.id.view_tab satisfies binding; only the
   * presence of the ID is checked.
   */
  @NonNull
  public final View tabView;

  public UserActivityMyGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout receivedLayout, @NonNull LinearLayout sentLayout,
      @NonNull TextView received, @NonNull TextView receivedNum, @NonNull TextView sent,
      @NonNull TextView sentNum, @NonNull TextView leftTab, @NonNull ViewPager2 pager,
      @NonNull TextView rightTab, @NonNull View tabView) {
    this.rootView = rootView;
    this.receivedLayout = receivedLayout;
    this.sentLayout = sentLayout;
    this.received = received;
    this.receivedNum = receivedNum;
    this.sent = sent;
    this.sentNum = sentNum;
    this.leftTab = leftTab;
    this.pager = pager;
    this.rightTab = rightTab;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; true would make the inflater return
    // parent instead.
    View root = inflater.inflate(R.layout.user_activity_my_gift, parent, false);
    // A true flag requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityMyGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Order runs ll_received, ll_sent, the four text views, view_left, viewPager, view_right,
    // view_tab; for example a missing viewPager stops the search before view_right and view_tab
    // are tried.
    missingId: {
      id = R.id.ll_received;
      LinearLayout receivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivedLayout == null) {
        break missingId;
      }

      id = R.id.ll_sent;
      LinearLayout sentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentLayout == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      id = R.id.tv_received_num;
      TextView receivedNum = ViewBindings.findChildViewById(rootView, id);
      if (receivedNum == null) {
        break missingId;
      }

      id = R.id.tv_sent;
      TextView sent = ViewBindings.findChildViewById(rootView, id);
      if (sent == null) {
        break missingId;
      }

      id = R.id.tv_sent_num;
      TextView sentNum = ViewBindings.findChildViewById(rootView, id);
      if (sentNum == null) {
        break missingId;
      }

      id = R.id.view_left;
      TextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.view_right;
      TextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.view_tab;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new UserActivityMyGiftBinding((LinearLayout) rootView, receivedLayout, sentLayout,
          received, receivedNum, sent, sentNum, leftTab, pager, rightTab, tabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
