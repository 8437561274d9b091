/*
 * Wraps the root RelativeLayout of the layout inflated from chat_layout_call, with no child
 * references. inflateAttached inflates the layout and optionally attaches it, and bind only checks
 * and casts the root.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.ResourceIds.ChatLayoutIds;

/**
 * chat_layout_call.xml 对应的 ViewBinding 类。
 */
public final class ChatLayoutCallBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public ChatLayoutCallBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatLayoutCallBinding bind(@NonNull View rootView) {
        // With no children to resolve, a null root is the only failure bind reports itself. A
        // non-RelativeLayout root fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ChatLayoutCallBinding((RelativeLayout) rootView);
    }

    @NonNull
    public static ChatLayoutCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ChatLayoutCallBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true, the next lines add the root to
        // parent, which must be non-null.
        View root = inflater.inflate(ChatLayoutIds.chat_layout_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
