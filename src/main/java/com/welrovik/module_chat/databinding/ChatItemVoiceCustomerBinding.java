/*
 * Holds typed references to the root and eight child views of the layout inflated from
 * chat_item_voice_customer. Besides the avatar, call icon, containers and texts, it holds a
 * failure icon and a sending progress bar. inflate creates the views and hands them to bind, which
 * looks each child up by ID in a fixed order and throws on the first absent one. Only a fully
 * resolved set produces a binding, so every public field is non-null.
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

import com.welrovik.module_common.view.RoundImageView;

import resources.ResourceIds.ChatLayoutIds;
import resources.ResourceIds.ViewIds;

/**
 * chat_item_voice_customer.xml 对应的 ViewBinding 类。
 */
public final class ChatItemVoiceCustomerBinding implements ViewBinding {
    /**
     * This is the value returned by getRoot. It comes from casting rootView, so the layout root
     * must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView call;

    @NonNull
    public final ImageView failed;

    /**
     * Looked up under ViewIds.iv_mAvatar, so the layout must declare that exact ID for bind to
     * succeed.
     */
    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final LinearLayout msgContent;

    @NonNull
    public final LinearLayout voice;

    @NonNull
    public final ProgressBar sending;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView msgComingTime;

    /**
     * The arguments are positional and pairs share a type: call with failed, msgContent with
     * voice, and content with msgComingTime. A swapped pair compiles but points fields at the
     * wrong views.
     */
    public ChatItemVoiceCustomerBinding(@NonNull LinearLayout root,
                                        @NonNull ImageView call,
                                        @NonNull ImageView failed,
                                        @NonNull RoundImageView avatar,
                                        @NonNull LinearLayout msgContent,
                                        @NonNull LinearLayout voice,
                                        @NonNull ProgressBar sending,
                                        @NonNull TextView content,
                                        @NonNull TextView msgComingTime) {
        this.root = root;
        this.call = call;
        this.failed = failed;
        this.avatar = avatar;
        this.msgContent = msgContent;
        this.voice = voice;
        this.sending = sending;
        this.content = content;
        this.msgComingTime = msgComingTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatItemVoiceCustomerBinding bind(@NonNull View rootView) {
        // i always holds the ID of the lookup in progress. If iv_call and iv_failed resolve but
        // iv_mAvatar does not, control skips to the throw with i equal to ViewIds.iv_mAvatar, and
        // the message names that view.
        int i = ViewIds.iv_call;
        ImageView call = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (call != null) {
            i = ViewIds.iv_failed;
            ImageView failed = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (failed != null) {
                i = ViewIds.iv_mAvatar;
                RoundImageView avatar = (RoundImageView) ViewBindings.findChildViewById(rootView, i);
                if (avatar != null) {
                    i = ViewIds.ll_msgContent;
                    LinearLayout msgContent = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (msgContent != null) {
                        i = ViewIds.ll_voice;
                        LinearLayout voice = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                        if (voice != null) {
                            i = ViewIds.pb_sending;
                            // findChildViewById searches descendants of rootView. A found view of
                            // a different class causes ClassCastException at the cast rather than
                            // a null result.
                            ProgressBar sending = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                            if (sending != null) {
                                i = ViewIds.tv_content;
                                TextView content = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (content != null) {
                                    i = ViewIds.tv_msgComingTime;
                                    TextView msgComingTime = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (msgComingTime != null) {
                                        return new ChatItemVoiceCustomerBinding(
                                                (LinearLayout) rootView,
                                                call,
                                                failed,
                                                avatar,
                                                msgContent,
                                                voice,
                                                sending,
                                                content,
                                                msgComingTime);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName converts the ID left in i
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    @NonNull
    public static ChatItemVoiceCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemVoiceCustomerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // false keeps the inflater from attaching. parent still supplies layout params, and
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(ChatLayoutIds.chat_item_voice_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
