/*
 * Binds the advertisement banner item layout: a LinearLayout root with a required RoundImageView
 * and TextView. bind finds the image first and then the text, throws a NullPointerException naming
 * the first id that is absent, and otherwise wraps the views in an immutable binding. The inflate
 * overloads are convenience entry points that inflate the layout and then delegate to bind.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;

import resources.ResourceIds;

public final class ChatItemBannerAdvertisementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final TextView tvDes;

  public ChatItemBannerAdvertisementBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivIcon, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBannerAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ViewIds.iv_icon;
      // The search covers only the tree under rootView, so this iv_icon lookup cannot pick up a
      // view with the same id in another layout on screen.
      RoundImageView ivIcon = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_des;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The casts on the children and on the root are checked at runtime. A layout whose views are
      // of other types fails with ClassCastException, not NullPointerException.
      return new ChatItemBannerAdvertisementBinding((LinearLayout) rootView, ivIcon, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatItemBannerAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBannerAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps bind's argument equal to the layout root.
    // With attach set to true, inflate would return parent instead.
    View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_banner_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
