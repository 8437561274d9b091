/*
 * Turns the chat_pop_pri_photo layout into an object that holds typed references to its
 * LinearLayout root and five required child views. Both inflate overloads end in bind. bind finds
 * each child under the root and then either builds the object or throws, naming the first view it
 * could not find.
 */
package com.welrovik.module_chat.databinding;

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

import resources.ResourceIds;

public final class ChatPopPriPhotoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDes;

    public ChatPopPriPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull RelativeLayout rlContent, @NonNull TextView tvConfirm, @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.rlContent = rlContent;
        this.tvConfirm = tvConfirm;
        this.tvDes = tvDes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPopPriPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root is inflated without parent LayoutParams and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPopPriPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root itself. Attaching is
        // done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_pop_pri_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPopPriPhotoBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it still holds the id that was not
        // found. The checks stop at the first miss.
        int id;
        missingId: {
            id = ResourceIds.ViewIds.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ChatPopPriPhotoBinding((LinearLayout) rootView, ivClose, ivTop, rlContent,
                    tvConfirm, tvDes);
        }
        // getResourceName turns the numeric id of the missing view into its readable resource name
        // for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
