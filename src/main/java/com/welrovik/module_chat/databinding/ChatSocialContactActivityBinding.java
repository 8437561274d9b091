/*
 * Binds the chat_social_contact_activity layout, whose root is a FrameLayout, to 33 required views
 * under it; one of them is itself bound as a ChatSocialMorePropupBinding. Callers inflate through
 * either overload, or pass an existing root to bind. bind searches for each id in a fixed order
 * and builds the object only when all are present; otherwise it throws with the resource name of
 * the first one missing. Several fields differ from the id they are filled from (llEmoji comes
 * from ll_expression, rvMessage from rv_msg), so check bind before renaming either side.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import resources.ResourceIds;

public final class ChatSocialContactActivityBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to FrameLayout. getRoot returns it, and the view wrapped by
     * layoutMore lies somewhere beneath it.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Filled in bind from the view whose id is et_textInput.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final FrameLayout flAudio;

    @NonNull
    public final FrameLayout flGiftChat;

    @NonNull
    public final FrameLayout flSend;

    @NonNull
    public final FrameLayout flVideo;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivGiftLight;

    @NonNull
    public final ImageView ivGiftQuick;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final ImageView ivSwitchInput;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout llControlPoint;

    /**
     * Filled from the id ll_expression. It is a different view from vp2Expression, which comes
     * from vp2_expression.
     */
    @NonNull
    public final LinearLayout llEmoji;

    @NonNull
    public final LinearLayout llInput;

    /**
     * A nested binding rather than a view. bind builds it by running
     * ChatSocialMorePropupBinding.bind on the view with id ll_more_popup, so that layout's
     * tv_block and tv_report views are also required.
     */
    @NonNull
    public final ChatSocialMorePropupBinding layoutMore;

    /**
     * Typed as RelativeLayout and filled from the view with id ll_QAMessage. Any other view type
     * under that id throws ClassCastException in bind.
     */
    @NonNull
    public final RelativeLayout llQaMessage;

    @NonNull
    public final LinearLayout llVoiceRecorder;

    @NonNull
    public final LinearLayout llVoiceRecorderCancel;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final RecyclerView rvAnswer;

    /**
     * Filled from the id rv_msg.
     */
    @NonNull
    public final RecyclerView rvMessage;

    @NonNull
    public final SwipeRefreshLayout srlMsg;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvActionCancel;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvUnlockVip;

    @NonNull
    public final Button tvVoiceInput;

    @NonNull
    public final TextView tvVoiceTime;

    @NonNull
    public final ViewPager2 vp2Expression;

    /**
     * Only assigns fields. Nothing here checks that the views share one tree or that layoutMore
     * wraps a child of rootView; bind gets that by building all of them from the same root.
     */
    public ChatSocialContactActivityBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput, @NonNull FrameLayout flAudio, @NonNull FrameLayout flGiftChat, @NonNull FrameLayout flSend, @NonNull FrameLayout flVideo, @NonNull ImageView ivAudio, @NonNull ImageView ivCall, @NonNull ImageView ivEmoji, @NonNull ImageView ivGift, @NonNull ImageView ivGiftLight, @NonNull ImageView ivGiftQuick, @NonNull ImageView ivIcon, @NonNull ImageView ivPicture, @NonNull ImageView ivSwitchInput, @NonNull ImageView ivVideo, @NonNull LinearLayout llControlPoint, @NonNull LinearLayout llEmoji, @NonNull LinearLayout llInput, @NonNull ChatSocialMorePropupBinding layoutMore, @NonNull RelativeLayout llQaMessage, @NonNull LinearLayout llVoiceRecorder, @NonNull LinearLayout llVoiceRecorderCancel, @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvAnswer, @NonNull RecyclerView rvMessage, @NonNull SwipeRefreshLayout srlMsg, @NonNull TextView tvAction, @NonNull TextView tvActionCancel, @NonNull TextView tvQuestion, @NonNull TextView tvUnlockVip, @NonNull Button tvVoiceInput, @NonNull TextView tvVoiceTime, @NonNull ViewPager2 vp2Expression) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.flAudio = flAudio;
        this.flGiftChat = flGiftChat;
        this.flSend = flSend;
        this.flVideo = flVideo;
        this.ivAudio = ivAudio;
        this.ivCall = ivCall;
        this.ivEmoji = ivEmoji;
        this.ivGift = ivGift;
        this.ivGiftLight = ivGiftLight;
        this.ivGiftQuick = ivGiftQuick;
        this.ivIcon = ivIcon;
        this.ivPicture = ivPicture;
        this.ivSwitchInput = ivSwitchInput;
        this.ivVideo = ivVideo;
        this.llControlPoint = llControlPoint;
        this.llEmoji = llEmoji;
        this.llInput = llInput;
        this.layoutMore = layoutMore;
        this.llQaMessage = llQaMessage;
        this.llVoiceRecorder = llVoiceRecorder;
        this.llVoiceRecorderCancel = llVoiceRecorderCancel;
        this.rlContent = rlContent;
        this.rvAnswer = rvAnswer;
        this.rvMessage = rvMessage;
        this.srlMsg = srlMsg;
        this.tvAction = tvAction;
        this.tvActionCancel = tvActionCancel;
        this.tvQuestion = tvQuestion;
        this.tvUnlockVip = tvUnlockVip;
        this.tvVoiceInput = tvVoiceInput;
        this.tvVoiceTime = tvVoiceTime;
        this.vp2Expression = vp2Expression;
    }

    /**
     * Returns the same root that bind received, already cast to FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatSocialContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root comes back without parent
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatSocialContactActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned even when a parent is given. The
        // parent then only supplies LayoutParams, and when attachToParent is true it must be
        // non-null for addView.
        View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_social_contact_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatSocialContactActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a lookup returns null, the break leaves it
        // holding that id for the message below.
        int id;
        // Lookups run top to bottom and stop at the first miss, so if several views are absent
        // only the earliest in this order is reported.
        missingId: {
            id = ResourceIds.ViewIds.et_textInput;
            // findChildViewById searches the descendants of rootView and skips the root itself, so
            // the root's own id never satisfies a lookup.
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.fl_audio;
            FrameLayout flAudio = ViewBindings.findChildViewById(rootView, id);
            if (flAudio == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.fl_gift_chat;
            FrameLayout flGiftChat = ViewBindings.findChildViewById(rootView, id);
            if (flGiftChat == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.fl_send;
            FrameLayout flSend = ViewBindings.findChildViewById(rootView, id);
            if (flSend == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.fl_video;
            FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
            if (flVideo == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_audio;
            ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_call;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_emoji;
            ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_gift_light;
            ImageView ivGiftLight = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftLight == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_gift_quick;
            ImageView ivGiftQuick = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftQuick == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_picture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_switchInput;
            ImageView ivSwitchInput = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchInput == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.ll_controlPoint;
            LinearLayout llControlPoint = ViewBindings.findChildViewById(rootView, id);
            if (llControlPoint == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.ll_expression;
            LinearLayout llEmoji = ViewBindings.findChildViewById(rootView, id);
            if (llEmoji == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.ll_more_popup;
            // Looked up as a plain View because it is handed to another binding instead of being
            // stored.
            View layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }
            // The nested bind casts this view to FrameLayout and looks for tv_block and tv_report.
            // If either is missing, it throws its own exception, which propagates out of this
            // method without passing through the missingId break.
            ChatSocialMorePropupBinding binding_llMorePopup = ChatSocialMorePropupBinding.bind(layoutMore);

            // Lookups go back to the outer root; the popup's children were searched only within
            // the ll_more_popup view.
            id = ResourceIds.ViewIds.ll_QAMessage;
            RelativeLayout llQaMessage = ViewBindings.findChildViewById(rootView, id);
            if (llQaMessage == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.ll_voiceRecorder;
            LinearLayout llVoiceRecorder = ViewBindings.findChildViewById(rootView, id);
            if (llVoiceRecorder == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.ll_voiceRecorderCancel;
            LinearLayout llVoiceRecorderCancel = ViewBindings.findChildViewById(rootView, id);
            if (llVoiceRecorderCancel == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.rv_answer;
            RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (rvAnswer == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.rv_msg;
            RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
            if (rvMessage == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.srl_msg;
            // Typed as SwipeRefreshLayout, so the view with id srl_msg must be one, or the
            // assignment cast throws ClassCastException.
            SwipeRefreshLayout srlMsg = ViewBindings.findChildViewById(rootView, id);
            if (srlMsg == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_actionCancel;
            TextView tvActionCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvActionCancel == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_question;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_unlockVip;
            TextView tvUnlockVip = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlockVip == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_voiceInput;
            // Assigning to Button casts the found view, so a plain TextView under tv_voiceInput
            // throws ClassCastException instead of taking the missing-view path.
            Button tvVoiceInput = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceInput == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_voiceTime;
            TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTime == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.vp2_expression;
            // The last required lookup. Reaching the return below means every id above was found.
            ViewPager2 vp2Expression = ViewBindings.findChildViewById(rootView, id);
            if (vp2Expression == null) {
                break missingId;
            }

            // binding_llMorePopup, not the raw ll_more_popup view, goes into the layoutMore slot.
            // The cast on rootView requires the layout root to be a FrameLayout.
            return new ChatSocialContactActivityBinding((FrameLayout) rootView, etInput, flAudio,
                    flGiftChat, flSend, flVideo, ivAudio, ivCall, ivEmoji, ivGift, ivGiftLight,
                    ivGiftQuick, ivIcon, ivPicture, ivSwitchInput, ivVideo, llControlPoint,
                    llEmoji, llInput, binding_llMorePopup, llQaMessage, llVoiceRecorder,
                    llVoiceRecorderCancel, rlContent, rvAnswer, rvMessage, srlMsg, tvAction,
                    tvActionCancel, tvQuestion, tvUnlockVip, tvVoiceInput, tvVoiceTime, vp2Expression);
        }
        // Reached only by a break. getResourceName turns the stored id into a readable resource
        // name, which the NullPointerException carries in its message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
