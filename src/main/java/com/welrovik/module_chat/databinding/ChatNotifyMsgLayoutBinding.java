/*
 * Holds typed references to the root LinearLayout of the layout inflated from
 * chat_notify_msg_layout and three required children: an avatar and two texts. Both inflate
 * overloads end in bind, which resolves the IDs in order. It builds the binding only when all are
 * found and otherwise throws, naming the first missing ID.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;

import resources.ResourceIds.ChatLayoutIds;
import resources.ResourceIds.ViewIds;

/**
 * chat_notify_msg_layout.xml 对应的 ViewBinding 类。
 */
public final class ChatNotifyMsgLayoutBinding implements ViewBinding {
    /**
     * This is the object getRoot returns. It is cast from rootView, so the layout root must be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView name;

    /**
     * content and name are both TextView and passed by position. Swapping them compiles but binds
     * each field to the other text.
     */
    public ChatNotifyMsgLayoutBinding(@NonNull LinearLayout root,
                                      @NonNull RoundImageView avatar,
                                      @NonNull TextView content,
                                      @NonNull TextView name) {
        this.root = root;
        this.avatar = avatar;
        this.content = content;
        this.name = name;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatNotifyMsgLayoutBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup. If iv_avatar and tv_content are found but tv_name is
        // not, the throw reports ViewIds.tv_name.
        int i = ViewIds.iv_avatar;
        RoundImageView avatar = (RoundImageView) ViewBindings.findChildViewById(rootView, i);
        if (avatar != null) {
            i = ViewIds.tv_content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (content != null) {
                i = ViewIds.tv_name;
                TextView name = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (name != null) {
                    return new ChatNotifyMsgLayoutBinding((LinearLayout) rootView, avatar, content, name);
                }
            }
        }
        // Reached only after a null lookup. getResourceName renders the ID in i for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    @NonNull
    public static ChatNotifyMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatNotifyMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflated without attaching. addView runs only when attachToParent is true, so parent
        // must be non-null in that case.
        View root = inflater.inflate(ChatLayoutIds.chat_notify_msg_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
