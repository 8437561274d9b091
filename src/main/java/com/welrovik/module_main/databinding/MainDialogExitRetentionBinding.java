/*
 * View binding for the exit-retention dialog layout, holding its root frame, both action buttons,
 * the avatar, the content panel, the title text and a background view. The static inflate methods
 * create the layout and hand it to bind. bind resolves the six children in a fixed order and stops
 * at the first one that is absent. ExitRetentionDialogFragment reads these final fields after
 * inflation to wire clicks and fill in data.
 */
package com.welrovik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_common.view.RoundImageView;

import res.ResourceIds;

public final class MainDialogExitRetentionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView avatar;

    @androidx.annotation.NonNull
    public final AppCompatButton chatButton;

    @androidx.annotation.NonNull
    public final RelativeLayout content;

    @androidx.annotation.NonNull
    public final AppCompatButton exitButton;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final View background;

    /**
     * Parameter order differs from the field declaration order; callers must follow this
     * signature, as bind does, not the field list.
     */
    public MainDialogExitRetentionBinding(
            @androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull AppCompatButton exitButton,
            @androidx.annotation.NonNull AppCompatButton chatButton,
            @androidx.annotation.NonNull RoundImageView avatar,
            @androidx.annotation.NonNull RelativeLayout content,
            @androidx.annotation.NonNull TextView title,
            @androidx.annotation.NonNull View background) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.chatButton = chatButton;
        this.content = content;
        this.exitButton = exitButton;
        this.title = title;
        this.background = background;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MainDialogExitRetentionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MainDialogExitRetentionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets it supply layout params for the root.
        // Attachment, if requested, is done by hand below and needs a non-null parent.
        View root = inflater.inflate(ResourceIds.LayoutIds.main_dialog_exit_retention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MainDialogExitRetentionBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id of the lookup in progress so that, after a break, the thrown message can
        // name it.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several views are missing only the earliest
            // missing one in this sequence is reported.
            id = ResourceIds.ViewIds.btn_exit;
            AppCompatButton exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.btn_go_chat;
            AppCompatButton chatButton = ViewBindings.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_avatar;
            RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.rl_content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The background is looked up as a plain View, so any view type carrying this id
            // satisfies the binding.
            id = ResourceIds.ViewIds.v_bg;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            return new MainDialogExitRetentionBinding((FrameLayout) rootView, exitButton, chatButton,
                    avatar, content, title, background);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name so the NullPointerException message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
