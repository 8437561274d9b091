/*
 * Binds the avatar-update screen layout to typed fields. Either inflate overload ends in bind, and
 * bind also accepts a root that is already inflated. bind looks up three required children by id
 * and stores them next to the root, so any instance that is returned has passed the same null
 * checks. A missing child makes bind throw instead of returning a partial binding.
 */
package com.welrovik.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.ShapedImageView;

import u4.Resources2;

public final class UserActivityUpdateAvatarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapedImageView avatarImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView updateAvatarText;

  public UserActivityUpdateAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapedImageView avatarImage, @NonNull TextView hintText,
      @NonNull TextView updateAvatarText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.hintText = hintText;
    this.updateAvatarText = updateAvatarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUpdateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUpdateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params during inflation while attachment
    // happens only through the addView call below. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(Resources2.LayoutIds.user_activity_update_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUpdateAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource id
    // that was not found. The error below therefore names the first missing view in lookup order:
    // iv_head, then tv_hint, then tv_update_avatar.
    missingId: {
      id = Resources2.Ids.iv_head;
      ShapedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = Resources2.Ids.tv_update_avatar;
      TextView updateAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (updateAvatarText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // rather than the missing-view error.
      return new UserActivityUpdateAvatarBinding((RelativeLayout) rootView, avatarImage, hintText,
          updateAvatarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
