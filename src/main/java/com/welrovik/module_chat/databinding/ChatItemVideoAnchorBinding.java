/*
 * Holds typed references to the root and six child views of the layout inflated from
 * chat_item_video_anchor: an avatar, a play icon, a cover image, a message container, a progress
 * bar and a time text. Every inflate path ends in bind, which looks up each child by ID in a fixed
 * order. bind builds the binding only when all six are found, so callers read the public final
 * fields instead of calling findViewById.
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
import com.welrovik.module_common.view.ShapedImageView;

import resources.ResourceIds.ChatLayoutIds;
import resources.ResourceIds.ViewIds;

/**
 * chat_item_video_anchor.xml 对应的 ViewBinding 类。  
 * 通过 ChatLayoutIds.chat_item_video_anchor 加载。  
 * 资源 ID 导入自 resources.ResourceIds.ChatLayoutIds / resources.ResourceIds.ViewIds。
 */
public final class ChatItemVideoAnchorBinding implements ViewBinding {
    /**
     * This is the same object that getRoot returns. bind gets it by casting rootView, so the
     * layout's top-level element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ImageView playVideo;

    @NonNull
    public final ShapedImageView videoCover;

    @NonNull
    public final LinearLayout msgContent;

    @NonNull
    public final ProgressBar videoLoading;

    @NonNull
    public final TextView msgComingTime;

    /**
     * Stores the references as given, without checks. Non-null is guaranteed only when the
     * instance comes from bind.
     */
    public ChatItemVideoAnchorBinding(@NonNull LinearLayout root,
                                      @NonNull RoundImageView avatar,
                                      @NonNull ImageView playVideo,
                                      @NonNull ShapedImageView videoCover,
                                      @NonNull LinearLayout msgContent,
                                      @NonNull ProgressBar videoLoading,
                                      @NonNull TextView msgComingTime) {
        this.root = root;
        this.avatar = avatar;
        this.playVideo = playVideo;
        this.videoCover = videoCover;
        this.msgContent = msgContent;
        this.videoLoading = videoLoading;
        this.msgComingTime = msgComingTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * 绑定已有的 root View。
     */
    @NonNull
    public static ChatItemVideoAnchorBinding bind(@NonNull View rootView) {
        // i always holds the ID currently being looked up, so when a lookup returns null and
        // control drops to the throw, the message names the first missing view. For example, if
        // iv_avatar and iv_playVideo are found but iv_videoCover is not, i equals
        // ViewIds.iv_videoCover when the exception is built.
        int i = ViewIds.iv_avatar;
        // findChildViewById searches rootView's descendants. A view with this ID but of another
        // class fails the cast with ClassCastException rather than yielding null.
        RoundImageView avatar = (RoundImageView) ViewBindings.findChildViewById(rootView, i);
        if (avatar != null) {
            i = ViewIds.iv_playVideo;
            ImageView playVideo = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (playVideo != null) {
                i = ViewIds.iv_videoCover;
                ShapedImageView videoCover = (ShapedImageView) ViewBindings.findChildViewById(rootView, i);
                if (videoCover != null) {
                    i = ViewIds.ll_msgContent;
                    LinearLayout msgContent = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (msgContent != null) {
                        i = ViewIds.pb_videoLoading;
                        ProgressBar videoLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                        if (videoLoading != null) {
                            i = ViewIds.tv_msgComingTime;
                            TextView msgComingTime = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (msgComingTime != null) {
                                return new ChatItemVideoAnchorBinding(
                                        (LinearLayout) rootView,
                                        avatar,
                                        playVideo,
                                        videoCover,
                                        msgContent,
                                        videoLoading,
                                        msgComingTime);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the numeric ID in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    /**
     * inflate（不挂载到父容器）。
     */
    @NonNull
    public static ChatItemVideoAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // returned root carries none until it is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * inflate（可选绑定到父容器）。
     */
    @NonNull
    public static ChatItemVideoAnchorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent serves only as the source of layout params here. The attachment is done
        // separately below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(ChatLayoutIds.chat_item_video_anchor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
