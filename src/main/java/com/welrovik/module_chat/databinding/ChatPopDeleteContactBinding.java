/*
 * Binds the root FrameLayout of the layout inflated from chat_pop_delete_contact and its two
 * required AppCompatTextView children. inflateAttached inflates and optionally attaches the view,
 * then bind resolves tv_cancel before tv_confirm and throws on the first one missing.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds.ChatLayoutIds;
import resources.ResourceIds.ViewIds;

/**
 * chat_pop_delete_contact.xml 对应的 ViewBinding 类。
 */
public final class ChatPopDeleteContactBinding implements ViewBinding {
    /**
     * This is the object getRoot returns. It comes from casting rootView, so the layout root must
     * be a FrameLayout.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatTextView cancel;

    @NonNull
    public final AppCompatTextView confirm;

    /**
     * cancel and confirm share a type and are passed by position. Swapping them still compiles but
     * wires each field to the other view.
     */
    public ChatPopDeleteContactBinding(@NonNull FrameLayout root,
                                       @NonNull AppCompatTextView cancel,
                                       @NonNull AppCompatTextView confirm) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatPopDeleteContactBinding bind(@NonNull View rootView) {
        // i holds the ID being resolved. If tv_cancel is found but tv_confirm is not, the
        // exception message names tv_confirm.
        int i = ViewIds.tv_cancel;
        AppCompatTextView cancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (cancel != null) {
            i = ViewIds.tv_confirm;
            AppCompatTextView confirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (confirm != null) {
                return new ChatPopDeleteContactBinding((FrameLayout) rootView, cancel, confirm);
            }
        }
        // Reached only when a lookup returned null. The resource name of i identifies the absent
        // view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    @NonNull
    public static ChatPopDeleteContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ChatPopDeleteContactBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // parent provides layout params only. The root is added below when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(ChatLayoutIds.chat_pop_delete_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
