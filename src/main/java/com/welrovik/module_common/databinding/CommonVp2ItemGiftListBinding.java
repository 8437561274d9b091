/*
 * Holds the single RecyclerView of the gift-list pager item layout, under a LinearLayout root.
 * inflate loads the layout unattached, adds it to the parent when asked, and passes the root to
 * bind. bind finds the list by id, or throws naming that id.
 */
package com.welrovik.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class CommonVp2ItemGiftListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvGiftList;

    public CommonVp2ItemGiftListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvGiftList) {
        this.rootView = rootView;
        this.rvGiftList = rvGiftList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonVp2ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonVp2ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.common_vp2_item_gift_list, parent, false);
        // Adding the view after inflation keeps bind working on the layout root, but it needs a
        // non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonVp2ItemGiftListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = AppResources.IdRes2.rv_giftList;
            RecyclerView rvGiftList = ViewBindings.findChildViewById(rootView, id);
            if (rvGiftList == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new CommonVp2ItemGiftListBinding((LinearLayout) rootView, rvGiftList);
        }
        // Only one view is checked, so a failure here always reports rv_giftList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
