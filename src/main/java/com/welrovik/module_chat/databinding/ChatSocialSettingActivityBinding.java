/*
 * Binds the chat_social_setting_activity layout, which has a LinearLayout root, to four required
 * descendant views: a RoundImageView, a LinearLayout, a Switch and a TextView. inflate creates the
 * tree and passes its root to bind. bind looks each view up by id and either returns the filled
 * object or throws, naming the first missing one.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;

import resources.ResourceIds;

public final class ChatSocialSettingActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final LinearLayout llReport;

    @NonNull
    public final Switch shBlock;

    @NonNull
    public final TextView tvName;

    public ChatSocialSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivAvatar, @NonNull LinearLayout llReport, @NonNull Switch shBlock, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llReport = llReport;
        this.shBlock = shBlock;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSocialSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, so it has no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatSocialSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies LayoutParams; adding to it happens on the next
        // lines, and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_social_setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatSocialSettingActivityBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each null lookup breaks out to the throw below with id still set to the
        // view that was searched for.
        missingId: {
            id = ResourceIds.ViewIds.iv_avatar;
            // The lookup is generic, so the result is cast to RoundImageView on assignment. A view
            // of another type under this id throws ClassCastException.
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.ll_report;
            LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
            if (llReport == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.sh_block;
            Switch shBlock = ViewBindings.findChildViewById(rootView, id);
            if (shBlock == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new ChatSocialSettingActivityBinding((LinearLayout) rootView, ivAvatar, llReport,
                    shBlock, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
