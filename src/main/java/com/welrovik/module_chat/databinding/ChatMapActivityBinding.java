/*
 * Binds the root RelativeLayout of the layout inflated from chat_map_activity with two required
 * children: a FrameLayout container and a RoundImageView. Each inflateAttached call ends in bind,
 * which resolves both IDs in order and throws naming the first one missing.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;

import resources.ResourceIds.ChatLayoutIds;
import resources.ResourceIds.ViewIds;

/**
 * chat_map_activity.xml 对应的 ViewBinding 类。
 */
public final class ChatMapActivityBinding implements ViewBinding {
    /**
     * This is the value getRoot returns. It is cast from rootView, so the layout root must be a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout location;

    @NonNull
    public final RoundImageView anchor;

    public ChatMapActivityBinding(@NonNull RelativeLayout root,
                                  @NonNull FrameLayout location,
                                  @NonNull RoundImageView anchor) {
        this.root = root;
        this.location = location;
        this.anchor = anchor;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatMapActivityBinding bind(@NonNull View rootView) {
        // i follows the lookup in progress. If fl_location is found but iv_anchor is not, i equals
        // ViewIds.iv_anchor when the exception is thrown.
        int i = ViewIds.fl_location;
        FrameLayout location = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (location != null) {
            i = ViewIds.iv_anchor;
            RoundImageView anchor = (RoundImageView) ViewBindings.findChildViewById(rootView, i);
            if (anchor != null) {
                return new ChatMapActivityBinding((RelativeLayout) rootView, location, anchor);
            }
        }
        // Reached only when a lookup returned null. The resource name of i identifies the missing
        // view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    @NonNull
    public static ChatMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ChatMapActivityBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // parent supplies layout params only. Attachment happens below when attachToParent is
        // true, requiring a non-null parent.
        View root = inflater.inflate(ChatLayoutIds.chat_map_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
