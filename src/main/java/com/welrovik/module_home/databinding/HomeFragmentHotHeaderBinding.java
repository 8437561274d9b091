/*
 * Gives typed access to the home_fragment_hot_header layout: a LinearLayout root holding an
 * included today item and a TodayRecyclerView. The included item is exposed as its own
 * HomeItemTodayBinding. bind resolves and binds the included view first, then finds rv_today. It
 * throws NullPointerException naming the first id it cannot find.
 */
package com.welrovik.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_home.view.TodayRecyclerView;

import res.R;

public final class HomeFragmentHotHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final HomeItemTodayBinding itemTodayBinding;

  @NonNull
  public final TodayRecyclerView rvToday;

  public HomeFragmentHotHeaderBinding(@NonNull LinearLayout root,
      @NonNull HomeItemTodayBinding itemTodayBinding, @NonNull TodayRecyclerView rvToday) {
    this.root = root;
    this.itemTodayBinding = itemTodayBinding;
    this.rvToday = rvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeFragmentHotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's root. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.home_fragment_hot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHotHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_item_today_say_hello;
      // The included layout is found by the id home_item_today_say_hello. Its children are then
      // reached through itemTodayBinding rather than through fields of this class.
      View itemTodayView = ViewBindings.findChildViewById(rootView, id);
      if (itemTodayView == null) {
        break missingId;
      }
      // This nested bind runs before rv_today is checked, so any failure inside the included
      // layout surfaces first.
      HomeItemTodayBinding itemTodayBinding = HomeItemTodayBinding.bind(itemTodayView);

      id = R.id.rv_today;
      TodayRecyclerView rvToday = ViewBindings.findChildViewById(rootView, id);
      if (rvToday == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the header layout's top element must be one.
      return new HomeFragmentHotHeaderBinding((LinearLayout) rootView, itemTodayBinding, rvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
