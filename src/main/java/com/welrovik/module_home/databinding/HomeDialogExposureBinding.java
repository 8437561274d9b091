/*
 * Holds typed references to the views of the home_dialog_exposure layout. inflate builds the
 * layout and hands it to bind, which looks up btn_go, iv_close and ll_content in that order. bind
 * either returns a binding holding all three or throws NullPointerException naming the first id
 * not found. The layout root must be a RelativeLayout, since bind casts it.
 */
package com.welrovik.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class HomeDialogExposureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llContent;

  public HomeDialogExposureBinding(@NonNull RelativeLayout root, @NonNull Button btnGo,
      @NonNull ImageView ivClose, @NonNull RelativeLayout llContent) {
    this.root = root;
    this.btnGo = btnGo;
    this.ivClose = ivClose;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeDialogExposureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps the returned root equal to the
    // layout's own root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.home_dialog_exposure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogExposureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block at the first missing child, leaving id set to that
    // view's id for the message below.
    missingId: {
      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      return new HomeDialogExposureBinding((RelativeLayout) rootView, btnGo, ivClose, llContent);
    }
    // getResourceName turns the numeric id into its resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
