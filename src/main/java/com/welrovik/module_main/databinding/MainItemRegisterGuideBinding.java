/*
 * View binding for a single register-guide grid cell whose layout root is itself a
 * ShapedImageView, so no child lookups are needed. RegisterGuideAdapter binds each cell's itemView
 * through it and loads the avatar into that root.
 */
package com.welrovik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welrovik.module_common.view.ShapedImageView;

import res.ResourceIds;

public final class MainItemRegisterGuideBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ShapedImageView rootView;

    public MainItemRegisterGuideBinding(
            @androidx.annotation.NonNull ShapedImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public ShapedImageView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MainItemRegisterGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MainItemRegisterGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand only when asked, which needs a
        // non-null parent in that case.
        View root = inflater.inflate(ResourceIds.LayoutIds.main_item_register_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MainItemRegisterGuideBinding bind(@androidx.annotation.NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView before the cast. A
        // non-null root that is not a ShapedImageView fails with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MainItemRegisterGuideBinding(((ShapedImageView) rootView));
    }
}
