/*
 * Gives typed access to the video-call layout's root and thirty-one child views: icons,
 * containers, a progress bar, a chronometer, a message list, an animation view and the user info
 * texts. inflate builds the layout and passes its root to bind. bind finds each child by id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * Only when all thirty-one are found does it call the constructor, so a binding returned by bind
 * or inflate has no null fields.
 */
package com.welrovik.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrovik.module_chat.widget.MaxHeightRecycler;
import com.welrovik.module_common.view.RoundImageView;
import com.opensource.svgaplayer.SVGAImageView;

import resources.ResourceIds;

public final class ChatVideoActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Chronometer recordChronometer;

    @NonNull
    public final ImageView acceptIcon;

    @NonNull
    public final ImageView audioSwitchIcon;

    @NonNull
    public final ImageView cancelIcon;

    @NonNull
    public final ImageView chatIcon;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final ImageView hangupIcon;

    @NonNull
    public final ImageView iconBackground;

    @NonNull
    public final RoundImageView iconImage;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final ImageView rejectIcon;

    @NonNull
    public final ImageView reportIcon;

    @NonNull
    public final ImageView screenSmallerIcon;

    @NonNull
    public final ImageView switchIcon;

    @NonNull
    public final LinearLayout hangupContainer;

    @NonNull
    public final LinearLayout notAcceptContainer;

    @NonNull
    public final LinearLayout userContainer;

    @NonNull
    public final LinearLayout acceptRejectContainer;

    @NonNull
    public final LinearLayout dialogOperationContainer;

    @NonNull
    public final RelativeLayout localVideoContainer;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final RelativeLayout remoteVideoContainer;

    @NonNull
    public final LinearLayout userInfoContainer;

    /**
     * Typed as MaxHeightRecycler rather than RecyclerView, so code using this field can call that
     * class's own methods without a cast.
     */
    @NonNull
    public final MaxHeightRecycler chatMsgList;

    @NonNull
    public final SVGAImageView svgPlayer;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView inviteText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView nameText;

    /**
     * Takes the root plus the thirty-one children in field order, which is also the order bind
     * finds them; the constructor does no checks of its own. Many neighbouring parameters share a
     * type, fourteen ImageViews and five trailing TextViews among them, so two swapped arguments
     * still compile and only show up as wrong views at run time.
     */
    public ChatVideoActivityBinding(@NonNull RelativeLayout rootLayout,
                                     @NonNull Chronometer recordChronometer, @NonNull ImageView acceptIcon,
                                     @NonNull ImageView audioSwitchIcon, @NonNull ImageView cancelIcon,
                                     @NonNull ImageView chatIcon, @NonNull ImageView giftIcon,
                                     @NonNull ImageView hangupIcon, @NonNull ImageView iconBackground,
                                     @NonNull RoundImageView iconImage, @NonNull ImageView vipIcon,
                                     @NonNull ImageView likeIcon, @NonNull ImageView rejectIcon,
                                     @NonNull ImageView reportIcon, @NonNull ImageView screenSmallerIcon,
                                     @NonNull ImageView switchIcon, @NonNull LinearLayout hangupContainer,
                                     @NonNull LinearLayout notAcceptContainer, @NonNull LinearLayout userContainer,
                                     @NonNull LinearLayout acceptRejectContainer,
                                     @NonNull LinearLayout dialogOperationContainer,
                                     @NonNull RelativeLayout localVideoContainer,
                                     @NonNull ProgressBar loadingProgress,
                                     @NonNull RelativeLayout remoteVideoContainer,
                                     @NonNull LinearLayout userInfoContainer,
                                     @NonNull MaxHeightRecycler chatMsgList, @NonNull SVGAImageView svgPlayer,
                                     @NonNull TextView distanceText, @NonNull TextView genderText,
                                     @NonNull TextView inviteText, @NonNull TextView locationText,
                                     @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.recordChronometer = recordChronometer;
        this.acceptIcon = acceptIcon;
        this.audioSwitchIcon = audioSwitchIcon;
        this.cancelIcon = cancelIcon;
        this.chatIcon = chatIcon;
        this.giftIcon = giftIcon;
        this.hangupIcon = hangupIcon;
        this.iconBackground = iconBackground;
        this.iconImage = iconImage;
        this.vipIcon = vipIcon;
        this.likeIcon = likeIcon;
        this.rejectIcon = rejectIcon;
        this.reportIcon = reportIcon;
        this.screenSmallerIcon = screenSmallerIcon;
        this.switchIcon = switchIcon;
        this.hangupContainer = hangupContainer;
        this.notAcceptContainer = notAcceptContainer;
        this.userContainer = userContainer;
        this.acceptRejectContainer = acceptRejectContainer;
        this.dialogOperationContainer = dialogOperationContainer;
        this.localVideoContainer = localVideoContainer;
        this.loadingProgress = loadingProgress;
        this.remoteVideoContainer = remoteVideoContainer;
        this.userInfoContainer = userInfoContainer;
        this.chatMsgList = chatMsgList;
        this.svgPlayer = svgPlayer;
        this.distanceText = distanceText;
        this.genderText = genderText;
        this.inviteText = inviteText;
        this.locationText = locationText;
        this.nameText = nameText;
    }

    /**
     * Returns the RelativeLayout type rather than plain View, so callers get the root's layout
     * type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChatVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // inflate returns the layout's own root for bind; attaching, if asked for, is done by
        // addView.
        View root = inflater.inflate(ResourceIds.ChatLayoutIds.chat_video_activity, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatVideoActivityBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a break leaves the labelled
        // block it names the view that was not found.
        int id;
        missingId: {
            // Lookups stop at the first absent view, so only one missing id is reported per call;
            // if iv_gift and tv_name were both absent, the break at iv_gift would end the search
            // before tv_name is tried.
            id = ResourceIds.ViewIds.c_record_nertc;
            Chronometer recordChronometer = ViewBindings.findChildViewById(rootView, id);
            if (recordChronometer == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_accept;
            ImageView acceptIcon = ViewBindings.findChildViewById(rootView, id);
            if (acceptIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_audio_switch;
            ImageView audioSwitchIcon = ViewBindings.findChildViewById(rootView, id);
            if (audioSwitchIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_cancel;
            ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
            if (cancelIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_chat;
            ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_gift;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_hangup;
            ImageView hangupIcon = ViewBindings.findChildViewById(rootView, id);
            if (hangupIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_icon_bg;
            ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
            if (iconBackground == null) {
                break missingId;
            }

            // findChildViewById returns a generic type, so the cast to RoundImageView happens at
            // this assignment; a view of another class under this id throws ClassCastException
            // here instead of reaching the null check.
            id = ResourceIds.ViewIds.iv_icon_nertc;
            RoundImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The field name vipIcon does not follow the id name, so searching by field name alone
            // will not find this lookup.
            id = ResourceIds.ViewIds.iv__icon_vip;
            ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_like;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_reject;
            ImageView rejectIcon = ViewBindings.findChildViewById(rootView, id);
            if (rejectIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_report;
            ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
            if (reportIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_screen_smaller;
            ImageView screenSmallerIcon = ViewBindings.findChildViewById(rootView, id);
            if (screenSmallerIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.iv_switch_nertc;
            ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
            if (switchIcon == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.ll_hangup_nertc;
            LinearLayout hangupContainer = ViewBindings.findChildViewById(rootView, id);
            if (hangupContainer == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.ll_not_accept;
            LinearLayout notAcceptContainer = ViewBindings.findChildViewById(rootView, id);
            if (notAcceptContainer == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.ll_user;
            LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
            if (userContainer == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.lly_accept_reject;
            LinearLayout acceptRejectContainer = ViewBindings.findChildViewById(rootView, id);
            if (acceptRejectContainer == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.lly_dialog_operation;
            LinearLayout dialogOperationContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogOperationContainer == null) {
                break missingId;
            }

            // The local and remote video containers are both looked up as RelativeLayout; the
            // layout must keep that class, or a subclass of it, under these ids, or this cast
            // fails.
            id = ResourceIds.ViewIds.local_video_view_container;
            RelativeLayout localVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (localVideoContainer == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.pb_nertc_loading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.remote_video_view_container;
            RelativeLayout remoteVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (remoteVideoContainer == null) {
                break missingId;
            }

            // The declared type LinearLayout, not the id's name, decides the cast, so the view
            // under rl_user_nertc must be a LinearLayout or a subclass of it.
            id = ResourceIds.ViewIds.rl_user_nertc;
            LinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (userInfoContainer == null) {
                break missingId;
            }

            // Cast to MaxHeightRecycler at assignment, so a plain RecyclerView under rv_chat_msg
            // would fail with ClassCastException rather than come back null.
            id = ResourceIds.ViewIds.rv_chat_msg;
            MaxHeightRecycler chatMsgList = ViewBindings.findChildViewById(rootView, id);
            if (chatMsgList == null) {
                break missingId;
            }

            // As with the other custom views, the layout must declare this id with SVGAImageView
            // or a subclass of it for the cast to succeed.
            id = ResourceIds.ViewIds.svg_player;
            SVGAImageView svgPlayer = ViewBindings.findChildViewById(rootView, id);
            if (svgPlayer == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_distance;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_gender;
            TextView genderText = ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_invite;
            TextView inviteText = ViewBindings.findChildViewById(rootView, id);
            if (inviteText == null) {
                break missingId;
            }

            id = ResourceIds.ViewIds.tv_location;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all thirty-one children
            // were found.
            id = ResourceIds.ViewIds.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since findChildViewById searches only below
            // the root; a layout whose root is not a RelativeLayout fails here with
            // ClassCastException.
            return new ChatVideoActivityBinding((RelativeLayout) rootView, recordChronometer,
                    acceptIcon, audioSwitchIcon, cancelIcon, chatIcon, giftIcon, hangupIcon,
                    iconBackground, iconImage, vipIcon, likeIcon, rejectIcon, reportIcon,
                    screenSmallerIcon, switchIcon, hangupContainer, notAcceptContainer,
                    userContainer, acceptRejectContainer, dialogOperationContainer,
                    localVideoContainer, loadingProgress, remoteVideoContainer, userInfoContainer,
                    chatMsgList, svgPlayer, distanceText, genderText, inviteText, locationText,
                    nameText);
        }
        // getResourceName turns the numeric id left in id into its full resource name, so the
        // message names the absent view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
