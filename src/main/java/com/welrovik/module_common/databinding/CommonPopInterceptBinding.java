/*
 * Holds the views of the VIP intercept pop layout. The inflate methods load the layout without
 * attaching it, add it to the parent if asked, and then hand the root to bind. bind looks up five
 * child views by id in a fixed order and packs them, with the root, into final fields. If any
 * lookup fails, it throws instead of returning a partial holder.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class CommonPopInterceptBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvUnlockVip;

    public CommonPopInterceptBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
            @NonNull RelativeLayout rlContent, @NonNull TextView tvCancel,
            @NonNull TextView tvHint, @NonNull TextView tvUnlockVip) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.rlContent = rlContent;
        this.tvCancel = tvCancel;
        this.tvHint = tvHint;
        this.tvUnlockVip = tvUnlockVip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonPopInterceptBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no parent layout params are applied to the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonPopInterceptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the returned view is always the layout's own
        // root, which bind expects. A true attachToParent therefore needs a non-null parent for
        // the addView below.
        View root = inflater.inflate(AppResources.LayoutRes.common_pop_intercept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonPopInterceptBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each failed lookup breaks out of this labelled block. At that point id still holds the
        // id just tried: if tv_hint is absent, id is tv_hint and the checks after it never run.
        missingId: {
            id = AppResources.IdRes2.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = AppResources.IdRes2.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = AppResources.IdRes2.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = AppResources.IdRes2.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = AppResources.IdRes2.tv_unlock_vip;
            TextView tvUnlockVip = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlockVip == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout. Any other root
            // type throws ClassCastException here.
            return new CommonPopInterceptBinding((LinearLayout) rootView, ivTop, rlContent,
                    tvCancel, tvHint, tvUnlockVip);
        }
        // The numeric id is turned into its resource name so the exception message names the
        // missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
