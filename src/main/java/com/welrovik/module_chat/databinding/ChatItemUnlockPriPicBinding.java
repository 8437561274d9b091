/*
 * Wraps the root LinearLayout of the layout inflated from
 * ResourceIds.ChatLayoutIds.chat_item_unlock_pri_pic. It holds no child view references, so
 * inflateAttached only inflates and attaches, and bind only wraps the root.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.ResourceIds;

/**
 * chat_item_unlock_pri_pic.xml 对应的 ViewBinding 类。
 */
public final class ChatItemUnlockPriPicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ChatItemUnlockPriPicBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatItemUnlockPriPicBinding bind(@NonNull View rootView) {
        // A null root is the only failure bind checks itself. A root that is not a LinearLayout
        // fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ChatItemUnlockPriPicBinding((LinearLayout) rootView);
    }

    @NonNull
    public static ChatItemUnlockPriPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ChatItemUnlockPriPicBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent for the root's layout params without
        // attaching it. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_item_unlock_pri_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
