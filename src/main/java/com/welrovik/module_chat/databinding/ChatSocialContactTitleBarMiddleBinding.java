/*
 * Binds the chat_social_contact_title_bar_middle layout, a LinearLayout root with five required
 * descendants, into one object of typed fields. The inflate overloads feed bind, which checks each
 * descendant in turn and throws with the name of the first missing id. The root is exposed twice,
 * as rootView and as rootLayout, both holding the same cast object.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;

public final class ChatSocialContactTitleBarMiddleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout llHeadInfo;

    /**
     * bind fills this with the same cast root as rootView, not with a looked-up child.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvInputing;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvStatus;

    public ChatSocialContactTitleBarMiddleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVip, @NonNull LinearLayout llHeadInfo, @NonNull LinearLayout rootLayout, @NonNull TextView tvInputing, @NonNull TextView tvNickname, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivVip = ivVip;
        this.llHeadInfo = llHeadInfo;
        this.rootLayout = rootLayout;
        this.tvInputing = tvInputing;
        this.tvNickname = tvNickname;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSocialContactTitleBarMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatSocialContactTitleBarMiddleBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply LayoutParams while the
        // inflater returns the layout root unattached. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_social_contact_title_bar_middle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatSocialContactTitleBarMiddleBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, which is the one reported if a break leaves the
        // labeled block.
        int id;
        missingId: {
            id = ResourceIds.ViewIds.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.ll_head_info;
            LinearLayout llHeadInfo = ViewBindings.findChildViewById(rootView, id);
            if (llHeadInfo == null) {
                break missingId;
            }

            // No id lookup is made for the root; it is cast directly, and a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = ResourceIds.ViewIds.tv_inputing;
            TextView tvInputing = ViewBindings.findChildViewById(rootView, id);
            if (tvInputing == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // The tvStatus field is filled from the view whose id is tv_online.
            id = ResourceIds.ViewIds.tv_online;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new ChatSocialContactTitleBarMiddleBinding((LinearLayout) rootView, ivVip,
                    llHeadInfo, rootLayout, tvInputing, tvNickname, tvStatus);
        }
        // Reached only through a break. getResourceName converts the numeric id into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
