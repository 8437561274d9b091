/*
 * Binds the chat_social_more_propup layout, a FrameLayout root with two required TextViews, into
 * typed fields. ChatSocialContactActivityBinding also calls bind on a view found inside its own
 * layout, so a missing child here makes that outer bind throw too.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;

public final class ChatSocialMorePropupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvReport;

    public ChatSocialMorePropupBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBlock, @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.tvBlock = tvBlock;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSocialMorePropupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatSocialMorePropupBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root. The optional manual
        // addView needs a non-null parent.
        View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_social_more_propup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatSocialMorePropupBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, tv_block then tv_report, and id keeps the one being tried so that
        // a break reports it.
        missingId: {
            id = ResourceIds.ViewIds.tv_block;
            TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root, including when the view comes from the outer
            // activity layout.
            return new ChatSocialMorePropupBinding((FrameLayout) rootView, tvBlock, tvReport);
        }
        // Converts the missing numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
