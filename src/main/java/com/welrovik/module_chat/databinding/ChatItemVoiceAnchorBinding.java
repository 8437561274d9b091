/*
 * Holds typed references to the root and seven child views of the layout inflated from
 * chat_item_voice_anchor: an avatar, a call icon, two nested LinearLayouts, two texts and an
 * unread marker. inflate creates the view tree and passes it to bind, which looks up each ID in
 * turn and constructs the binding only if every lookup succeeds. Otherwise it throws, naming the
 * missing ID.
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

import com.welrovik.module_common.view.RoundImageView;

import resources.ResourceIds.ChatLayoutIds;
import resources.ResourceIds.ViewIds;

/**
 * chat_item_voice_anchor.xml 对应的 ViewBinding 类。
 */
public final class ChatItemVoiceAnchorBinding implements ViewBinding {
    /**
     * This is the same object that getRoot returns. It is obtained by casting rootView, so the
     * layout root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ImageView call;

    @NonNull
    public final LinearLayout msgContent;

    @NonNull
    public final LinearLayout voice;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView msgComingTime;

    /**
     * Typed only as View, so any widget carrying view_unread satisfies the lookup without a cast.
     */
    @NonNull
    public final View unread;

    /**
     * The arguments are positional and several share a type: msgContent with voice, and content
     * with msgComingTime. Swapping them still compiles but binds the wrong views.
     */
    public ChatItemVoiceAnchorBinding(@NonNull LinearLayout root,
                                      @NonNull RoundImageView avatar,
                                      @NonNull ImageView call,
                                      @NonNull LinearLayout msgContent,
                                      @NonNull LinearLayout voice,
                                      @NonNull TextView content,
                                      @NonNull TextView msgComingTime,
                                      @NonNull View unread) {
        this.root = root;
        this.avatar = avatar;
        this.call = call;
        this.msgContent = msgContent;
        this.voice = voice;
        this.content = content;
        this.msgComingTime = msgComingTime;
        this.unread = unread;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatItemVoiceAnchorBinding bind(@NonNull View rootView) {
        // i tracks the current ID through the chain. If the first six views are found but
        // view_unread is not, i equals ViewIds.view_unread when the exception is thrown.
        int i = ViewIds.iv_avatar;
        RoundImageView avatar = (RoundImageView) ViewBindings.findChildViewById(rootView, i);
        if (avatar != null) {
            i = ViewIds.iv_call;
            ImageView call = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (call != null) {
                i = ViewIds.ll_msgContent;
                LinearLayout msgContent = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (msgContent != null) {
                    i = ViewIds.ll_voice;
                    LinearLayout voice = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (voice != null) {
                        i = ViewIds.tv_content;
                        TextView content = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (content != null) {
                            i = ViewIds.tv_msgComingTime;
                            TextView msgComingTime = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (msgComingTime != null) {
                                i = ViewIds.view_unread;
                                // No cast here, so this lookup can fail only by returning null.
                                View unread = ViewBindings.findChildViewById(rootView, i);
                                if (unread != null) {
                                    return new ChatItemVoiceAnchorBinding(
                                            (LinearLayout) rootView,
                                            avatar,
                                            call,
                                            msgContent,
                                            voice,
                                            content,
                                            msgComingTime,
                                            unread);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The message gives the resource name of the ID left in
        // i.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    @NonNull
    public static ChatItemVoiceAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container when it is inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemVoiceAnchorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater does not attach the root. The next step adds it only when requested, which
        // needs a non-null parent.
        View root = inflater.inflate(ChatLayoutIds.chat_item_voice_anchor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
