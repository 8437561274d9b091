/*
 * Gives typed access to the views of one text-message item in the video chat: a top container, a
 * translate button, a loading bar, and text views for content, nickname, translation, warning and
 * divider. inflate builds the layout and passes its root to bind. bind finds the eight children by
 * id in a fixed order and stops at the first that is absent, throwing with its resource name. Only
 * when all eight are found does it call the constructor, so a binding returned by bind or inflate
 * has no null fields.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;

public final class ChatVideoTextMsgItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final ImageView translateButton;

    @NonNull
    public final ProgressBar translateLoading;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView translateText;

    @NonNull
    public final TextView warningHintText;

    /**
     * Typed TextView, so the layout must keep a TextView or a subclass of it under v_split_line
     * for bind to succeed.
     */
    @NonNull
    public final TextView splitLine;

    /**
     * Takes the root and the eight children in field order, matching bind's lookup order, with no
     * checks of its own. The five TextView parameters sit next to each other, so swapping two of
     * them compiles and only shows as wrong text at run time.
     */
    public ChatVideoTextMsgItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout topContainer, @NonNull ImageView translateButton,
            @NonNull ProgressBar translateLoading, @NonNull TextView contentText,
            @NonNull TextView nicknameText, @NonNull TextView translateText,
            @NonNull TextView warningHintText, @NonNull TextView splitLine) {
        this.rootLayout = rootLayout;
        this.topContainer = topContainer;
        this.translateButton = translateButton;
        this.translateLoading = translateLoading;
        this.contentText = contentText;
        this.nicknameText = nicknameText;
        this.translateText = translateText;
        this.warningHintText = warningHintText;
        this.splitLine = splitLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChatVideoTextMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatVideoTextMsgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root for bind while the
        // parent still supplies layout params; attaching is then done by addView.
        View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_video_text_msg_item, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatVideoTextMsgItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this block leaves it holding the first
        // absent view; with both tv_content and tv_translate missing, only tv_content is reported.
        missingId: {
            id = ResourceIds.ViewIds.ll_top;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.translate_btn;
            ImageView translateButton = ViewBindings.findChildViewById(rootView, id);
            if (translateButton == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.translate_loading;
            // findChildViewById returns a generic type, so the cast to ProgressBar happens at this
            // assignment; a view of another class under this id throws ClassCastException here
            // rather than reaching the null check.
            ProgressBar translateLoading = ViewBindings.findChildViewById(rootView, id);
            if (translateLoading == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_nickname;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_translate;
            TextView translateText = ViewBindings.findChildViewById(rootView, id);
            if (translateText == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_warning_hint;
            TextView warningHintText = ViewBindings.findChildViewById(rootView, id);
            if (warningHintText == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all eight children were
            // found.
            id = ResourceIds.ViewIds.v_split_line;
            TextView splitLine = ViewBindings.findChildViewById(rootView, id);
            if (splitLine == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since findChildViewById searches only below
            // it; a root that is not a LinearLayout fails with ClassCastException.
            return new ChatVideoTextMsgItemBinding((LinearLayout) rootView, topContainer,
                    translateButton, translateLoading, contentText, nicknameText, translateText,
                    warningHintText, splitLine);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the absent view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
