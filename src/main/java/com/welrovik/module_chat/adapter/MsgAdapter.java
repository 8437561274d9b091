/*
 * Renders a chat conversation as a RecyclerView list of IMMessage rows that use several layouts.
 * convert switches on the holder's view type to one bind method per layout, then always runs
 * bindCommonItem, which sets avatars, the online marker, the time label, send status and the
 * hidden-row collapse on top of what the specific bind did. Click handlers, NIM attachment
 * downloads, Glide loads and the audio player call back into the adapter later, and either rebind
 * a row through notifyItemChanged or check isBoundTo before touching a row that may have been
 * recycled. Translation results and per-message flags live in each message's local extension map
 * and are read again on the next bind.
 */
package com.welrovik.module_chat.adapter;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;
import app.core.SessionManager;
import app.core.UserInfoManager;
import app.imagebrowser.ImageBrowser;
import app.chat.ChatItemBinder;
import app.media.AppConfig;
import app.media.AudioPlayerManager;
import app.media.DateFormatter;
import app.media.MessageListener;
import app.model.UserInfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.MyApplication;
import com.welrovik.module_base.adapter.BaseViewHolderEx;
import com.welrovik.module_chat.activity.ChatVideoPlayerActivity;
import com.welrovik.module_chat.databinding.ChatItemAskTributeAnchorBinding;
import com.welrovik.module_chat.databinding.ChatItemCallBillAnchorBinding;
import com.welrovik.module_chat.databinding.ChatItemCallBillCustomerBinding;
import com.welrovik.module_chat.databinding.ChatItemFakeVideoBinding;
import com.welrovik.module_chat.databinding.ChatItemMapAnchorBinding;
import com.welrovik.module_chat.databinding.ChatItemPicAnchorBinding;
import com.welrovik.module_chat.databinding.ChatItemPicCustomerBinding;
import com.welrovik.module_chat.databinding.ChatItemPriPicAnchorBinding;
import com.welrovik.module_chat.databinding.ChatItemTextAnchorBinding;
import com.welrovik.module_chat.databinding.ChatItemTextCustomerBinding;
import com.welrovik.module_chat.databinding.ChatItemTributeCustomerBinding;
import com.welrovik.module_chat.databinding.ChatItemVideoAnchorBinding;
import com.welrovik.module_chat.databinding.ChatItemVoiceAnchorBinding;
import com.welrovik.module_chat.databinding.ChatItemVoiceCustomerBinding;
import com.welrovik.module_chat.widget.VoiceAnimator;
import com.welrovik.module_common.view.RoundImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yalantis.ucrop.util.ScreenUtils;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import chat.attachment.AnswerAttachment;
import chat.attachment.CallAttachment;
import chat.attachment.GiftAttachment;
import chat.attachment.GiftListAttachment;
import chat.attachment.PrivatePhotoAttachment;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import translate.Translator;
import event.TranslateResultEvent;
import bus.EventBusHelper;
import resources.ResourceIds;
import resources.ResourceIds.CommonIds;
import resources.ResourceIds.DrawableIds;
import resources.ResourceIds.StringIds;
import model.MessageEvent;
import richtext.FormatArg;

/**
 * Items are IMMessage objects and holders are BaseViewHolderEx; every bind method wraps
 * holder.rootView in a new view binding on each call, so nothing is cached per holder.
 */
public class MsgAdapter extends BaseDelegateMultiAdapter<IMMessage, BaseViewHolderEx> {
    /**
     * Receives gift picks from ask-tribute rows and unanswered notices from notifyUnanswered; it
     * may stay null, and both callers check it before use.
     */
    public MessageListener listener;
    /**
     * The other party in the chat: binds read its name, its getIntro value as a picture URL, its
     * getAddress value for placeholder choice, its signature for account matching and its active
     * flag.
     */
    public UserInfo peerUser;
    public UserInfo selfUser;
    /**
     * Scope for ImageLoader and Glide requests, and the object whose finishing or destroyed state
     * download callbacks check before drawing.
     */
    public Activity activity;

    public MsgAdapter(UserInfo peerUser, Activity activity) {
        this.peerUser = peerUser;
        this.activity = activity;
        // selfUser is read once here, so a session change after the adapter is built is not seen
        // by this adapter.
        this.selfUser = SessionManager.getInstance().getUser();
        ChatItemBinder.registerChatItems(this);
    }

    /**
     * Hàm xử lý sự kiện dịch thông tin
     */
    private void onTranslateToggleClick(ChatItemTextAnchorBinding binding, IMMessage message, View view) {
        // Retry path: the spinner replaces the button before the request starts. translateMessage
        // writes the outcome to the message's local extension, and it shows on the row at its next
        // bind.
        setViewsVisibility(binding.translateLoading, View.VISIBLE, binding.translateButton, View.GONE);
        translateMessage(message);
    }

    /**
     * Bắt sự kiện click vào ảnh của Khách
     */
    private void onPicCustomerClick(IMMessage message, ChatItemPicCustomerBinding binding, View view) {
        // The local file is preferred; a message whose image was never saved locally falls back to
        // its remote URL.
        String path = ((ImageAttachment) message.getAttachment()).getPath();
        if (path == null) {
            path = ((ImageAttachment) message.getAttachment()).getUrl();
        }
        ImageBrowser.showInView(activity, binding.pic, path);
    }

    /**
     * Bắt sự kiện click vào ảnh của Mentor
     */
    private void onPicAnchorClick(IMMessage message, ChatItemPicAnchorBinding binding, View view) {
        // Same local-then-remote choice as for customer pictures, opened against this row's pic
        // view.
        String path = ((ImageAttachment) message.getAttachment()).getPath();
        if (path == null) {
            path = ((ImageAttachment) message.getAttachment()).getUrl();
        }
        ImageBrowser.showInView(activity, binding.pic, path);
    }

    private void onVideoAnchorClick(IMMessage message, View view) {
        ChatVideoPlayerActivity.start(activity, message);
    }

    private void onVoiceAnchorClick(IMMessage message, ChatItemVoiceAnchorBinding binding, View view) {
        // Playback needs the file at getPathForSave. When it is missing a download is started and
        // the tap ends there, so the user must tap again once the download has finished.
        AudioAttachment audio = (AudioAttachment) message.getAttachment();
        File file = new File(audio.getPathForSave());
        if (!file.exists()) {
            if (message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
                NIMClient.getService(MsgService.class).downloadAttachment(message,false);
            }
            return;
        }

        // With AppConfig.enabled false, a file that is present is still not played.
        if (!AppConfig.enabled) {
            return;
        }

        // The unread dot is hidden at once, but the stored status only becomes read when playback
        // stops, in VoiceReadPlayCallback.
        if (message.getStatus() != MsgStatusEnum.read) {
            binding.unread.setVisibility(View.GONE);
        }

        // togglePlay starts or stops this path on the shared player; the progress listener is
        // replaced afterwards so this message is the one handled on stop.
        AudioPlayerManager.getInstance(view.getContext().getApplicationContext()).togglePlay(audio.getPath());
        AudioPlayerManager.getInstance(view.getContext().getApplicationContext()).setProgressListener(new VoiceReadPlayCallback(this, view, message));
        // Rebinding the row lets bindVoiceAnchor choose start or stop of the animation from
        // isCurrentPath and isAudioPlaying.
        notifyItemChanged(getItemPosition(message));
    }

    /**
     * Same download-or-play flow as the anchor handler, but it registers VoicePlayCallback, which
     * clears the current path on stop and leaves the read status alone.
     */
    private void onVoiceCustomerClick(IMMessage message, View view) {
        AudioAttachment audio = (AudioAttachment) message.getAttachment();
        File file = new File(audio.getPathForSave());
        if (!file.exists()) {
            if (message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
                NIMClient.getService(MsgService.class).downloadAttachment(message,false);
            }
            return;
        }
        if (!AppConfig.enabled) {
            return;
        }

        AudioPlayerManager.getInstance(view.getContext().getApplicationContext()).togglePlay(audio.getPath());
        AudioPlayerManager.getInstance(view.getContext().getApplicationContext()).setProgressListener(new VoicePlayCallback(this, view, message));
        notifyItemChanged(getItemPosition(message));
    }

    /**
     * Xử lý phần bind trên list tin nhắn gửi tặng quà
     */
    public final void bindTributeReceived(BaseViewHolderEx holder, IMMessage message) {
        // The peer's name and the gift name fill a formatted string resource; the received and
        // sent variants differ only in the resource chosen.
        ChatItemTributeCustomerBinding binding = ChatItemTributeCustomerBinding.bind(holder.rootView);
        GiftAttachment giftAttachment = (GiftAttachment) message.getAttachment();
        String giftIcon = giftAttachment.getIconUrl();
        ImageLoader.withActivity(activity)
                .load(giftIcon)
                .into(binding.giftIcon);
        FormatArg nameArg = FormatArg.of().text(peerUser.getName());
        FormatArg giftArg = FormatArg.of().text(giftAttachment.getGiftName());
        binding.giveGiftText.setFormatText(ResourceIds.StringIds.other_give_you, new FormatArg[]{nameArg, giftArg});
        // The description is only written when it is non-empty.
        if (!TextUtils.isEmpty(giftAttachment.getDescription())) {
            binding.descText.setText(giftAttachment.getDescription());
        }
    }

    /**
     * Xử lý phần bind trên list tin nhắn người dùng gửi tặng quà
     */
    public final void bindTributeSent(BaseViewHolderEx holder, IMMessage message) {
        ChatItemTributeCustomerBinding binding = ChatItemTributeCustomerBinding.bind(holder.rootView);
        GiftAttachment giftAttachment = (GiftAttachment) message.getAttachment();
        String giftIcon = giftAttachment.getIconUrl();
        ImageLoader.withActivity(activity)
                .load(giftIcon)
                .into(binding.giftIcon);
        FormatArg nameArg = FormatArg.of().text(peerUser.getName());
        FormatArg giftArg = FormatArg.of().text(giftAttachment.getGiftName());
        // Same binding as bindTributeReceived apart from the sentence resource.
        binding.giveGiftText.setFormatText(ResourceIds.StringIds.you_give_other, new FormatArg[]{nameArg, giftArg});
        if (!TextUtils.isEmpty(giftAttachment.getDescription())) {
            binding.descText.setText(giftAttachment.getDescription());
        }
    }

    /**
     * Xử lý phần bind trên list tin nhắn ghi âm trong kênh Mentor
     */
    public final void bindVoiceAnchor(BaseViewHolderEx holder, IMMessage message) {
        ChatItemVoiceAnchorBinding binding = ChatItemVoiceAnchorBinding.bind(holder.rootView);
        AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
        // Integer division truncates: a duration of 2999 gives 2s.
        binding.content.setText(audioAttachment.getDuration() / 1000 + "s");

        // The unread dot needs both a finished attachment transfer and a status other than read,
        // so a voice note still downloading shows no dot.
        if(message.getAttachStatus() == AttachStatusEnum.transferred
                && message.getStatus() != MsgStatusEnum.read) {
            binding.unread.setVisibility(View.VISIBLE);
        } else {
            binding.unread.setVisibility(View.GONE);
        }
        // The lambda captures this message and binding, so a recycled holder gets a fresh listener
        // on every bind.
        binding.voice.setOnClickListener(v -> onVoiceAnchorClick(message, binding, v));
        FileAttachment attachment = (AudioAttachment) message.getAttachment();
        // The animation follows the shared player: it runs only when this message's path is
        // current and the player is playing; otherwise any running animation is stopped, which
        // also resets a recycled row.
        if(AudioPlayerManager.getInstance(MyApplication.getAppContext()).isCurrentPath(attachment.getPath())) {
            if(AudioPlayerManager.getInstance(MyApplication.getAppContext()).isAudioPlaying()) {
                startVoiceAnimAnchor(binding.call);
            } else {
                stopVoiceAnimAnchor(binding.call);
            }
        } else {
            stopVoiceAnimAnchor(binding.call);
        }
    }

    /**
     * Xử lý phần bind trên list tin nhắn ghi âm trong kênh Khách hàng
     */
    public final void bindVoiceCustomer(BaseViewHolderEx holder, IMMessage message) {
        ChatItemVoiceCustomerBinding binding = ChatItemVoiceCustomerBinding.bind(holder.rootView);
        AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
        binding.content.setText(audioAttachment.getDuration() / 1000 + "s");

        // Customer notes use VoicePlayCallback through onVoiceCustomerClick and have no unread
        // dot.
        binding.voice.setOnClickListener(v -> onVoiceCustomerClick(message, v));
        FileAttachment attachment = (AudioAttachment) message.getAttachment();
        if(AudioPlayerManager.getInstance(MyApplication.getAppContext()).isCurrentPath(attachment.getPath())) {
            if(AudioPlayerManager.getInstance(MyApplication.getAppContext()).isAudioPlaying()) {
                startVoiceAnimCustomer(binding.call);
            } else {
                stopVoiceAnimCustomer(binding.call);
            }
        } else {
            stopVoiceAnimCustomer(binding.call);
        }

        MsgStatusEnum messageStatus = message.getStatus();
        AttachStatusEnum attachmentStatus = message.getAttachStatus();
        // The failed marker is only updated while the local path is empty; either an attachment
        // failure or a message failure shows it.
        if (TextUtils.isEmpty(audioAttachment.getPath())) {
            if (attachmentStatus == AttachStatusEnum.fail || messageStatus == MsgStatusEnum.fail) {
                // 失败
                binding.failed.setVisibility(View.VISIBLE);
            } else {
                binding.failed.setVisibility(View.GONE);
            }
        }

        // The sending marker shows while the message is sending or its attachment is transferring,
        // whatever the path.
        if (messageStatus == MsgStatusEnum.sending || attachmentStatus == AttachStatusEnum.transferring) {
            // 发送或者接收中
            binding.sending.setVisibility(View.VISIBLE);
        } else {
            binding.sending.setVisibility(View.GONE);
        }
    }

    /**
     * Xử lý dịch tin nhắn
     */
    public final void translateMessage(IMMessage message) {
        // Both callbacks write into the message's local extension, persist it through
        // updateIMMessage and then post a TranslateResultEvent carrying the message.
        new Translator(message, new Translator.TranslateCallback() {
            @Override
            public void onSuccess(IMMessage message, String result) {
                Map<String, Object> localExtension;
                // Reusing the existing map keeps other local keys such as answered, isShow or
                // warnHintStr that other binds read.
                if (message.getLocalExtension() != null) {
                    localExtension = message.getLocalExtension();
                } else {
                    localExtension = new HashMap<>();
                }
                // translate_state true together with translate_content is the success shape that
                // bindTranslatableText shows as translated text.
                localExtension.put("translate_state", true);
                localExtension.put("translate_content", result);
                message.setLocalExtension(localExtension);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBusHelper.getBus().post(new TranslateResultEvent(message));
            }

            @Override
            public void onFailed(IMMessage message, String errorMessage) {
                Map<String, Object> localExtension;
                if (message.getLocalExtension() != null) {
                    localExtension = message.getLocalExtension();
                } else {
                    localExtension = new HashMap<>();
                }
                // Only the state is set to false; bindTranslatableText then shows the retry button
                // because the state is false.
                localExtension.put("translate_state", false);
                message.setLocalExtension(localExtension);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBusHelper.getBus().post(new TranslateResultEvent(message));
            }
        });
    }


    /**
     * The background is swapped to the animation list before starting, so the start works whatever
     * icon the row showed before.
     */
    public final void startVoiceAnimAnchor(ImageView ivView) {
        ivView.setBackgroundResource(DrawableIds.chat_voice_animation_list_anchor);
        Drawable voiceDrawable = ivView.getBackground();
        if (voiceDrawable instanceof AnimationDrawable) {
            AnimationDrawable voiceAnimation = (AnimationDrawable) voiceDrawable;
            voiceAnimation.start();
        }
    }

    /**
     * Customer twin of startVoiceAnimAnchor, using the customer animation list.
     */
    public final void startVoiceAnimCustomer(ImageView ivView) {
        ivView.setBackgroundResource(DrawableIds.chat_voice_animation_list_customer);
        Drawable voiceDrawable = ivView.getBackground();
        if (voiceDrawable instanceof AnimationDrawable) {
            AnimationDrawable voiceAnimation = (AnimationDrawable) voiceDrawable;
            voiceAnimation.start();
        }
    }

    /**
     * Stop only acts when the background is an AnimationDrawable, so calling it on a row already
     * showing the static icon changes nothing.
     */
    public final void stopVoiceAnimAnchor(ImageView ivView) {
        Drawable voiceDrawable = ivView.getBackground();
        if (voiceDrawable instanceof AnimationDrawable) {
            AnimationDrawable voiceAnimation = (AnimationDrawable) voiceDrawable;
            voiceAnimation.stop();
            ivView.setBackgroundResource(CommonIds.chat_icon_voice_anchor);
        }
    }

    /**
     * Customer twin of stopVoiceAnimAnchor, restoring the customer icon.
     */
    public final void stopVoiceAnimCustomer(ImageView ivView) {
        Drawable voiceDrawable = ivView.getBackground();
        if (voiceDrawable instanceof AnimationDrawable) {
            AnimationDrawable voiceAnimation = (AnimationDrawable) voiceDrawable;
            voiceAnimation.stop();
            ivView.setBackgroundResource(CommonIds.chat_icon_voice_customer);
        }
    }


    /**
     * Tính toán độ dài bong bóng âm kênh
     */
    public final int calcVoiceBubbleWidth(long duration, int maxDuration) {
        // Width grows along an arctangent curve from the minimum toward the maximum. On a
        // 1080-pixel short side the minimum is 202 and the maximum 648; 10 s gives atan(1) = π/4,
        // so 202 + 0.5 × 446 = 425.
        int MAX_WIDTH = getMaxBubbleWidth();
        int MIN_WIDTH = getMinBubbleWidth();
        int width;
        // Zero or negative durations take the minimum, and durations above maxDuration take the
        // maximum.
        if (duration <= 0) {
            width = MIN_WIDTH;
        } else if (duration > 0 && duration <= maxDuration) {
            // With maxDuration 120 on that screen, 120 s gives atan(12) ≈ 1.488, about 95% of the
            // range, so 202 + 422 = 624, while 121 s falls to the maximum of 648.
            width = (int) (MIN_WIDTH + (2.0f / Math.PI) * (MAX_WIDTH - MIN_WIDTH) * Math.atan(duration / 10.0));
        } else {
            width = MAX_WIDTH;
        }
        if (width < MIN_WIDTH) {
            width = MIN_WIDTH;
        }
        if (width > MAX_WIDTH) {
            width = MAX_WIDTH;
        }
        return width;
    }

    public final int getMaxBubbleWidth() {
        // 60% of the screen's shorter side; 1080 gives 648.
        return (int) (getScreenShortSide() * 0.6);
    }

    public final int getMinBubbleWidth() {
        // 18.75% of the shorter side; 1080 gives 202.5, truncated to 202.
        return (int) (getScreenShortSide() * 0.1875);
    }

    /**
     * Uses the application's display metrics, and taking the shorter side gives the same result in
     * portrait and landscape.
     */
    public final int getScreenShortSide() {
        Context context = getContext().getApplicationContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return Math.min(w_screen, h_screen);
    }

    /**
     * Under an hour it gives MM:SS, e.g. 125 → 02:05; from 3600 on it gives HH:MM:SS, e.g. 3725 →
     * 01:02:05. Zero or negative gives 00:00, and 100 hours or more is capped at 99:59:59.
     */
    public final String formatDuration(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        int minutes = seconds / 60;
        if (minutes < 60) {
            int second = seconds % 60;
            return twoDigits(minutes) + ":" + twoDigits(second);
        } else {
            int hour = minutes / 60;
            if (hour > 99)
                return "99:59:59";
            minutes = minutes % 60;
            // Seconds come from subtracting whole hours and minutes: 3725 − 3600 − 120 = 5.
            int second = seconds - hour * 3600 - minutes * 60;
            return twoDigits(hour) + ":" + twoDigits(minutes) + ":" +
                    twoDigits(second);
        }
    }

    public final String twoDigits(int num) {
        // Pads only 0 to 9: 7 → 07, while 42 and negative values come back unchanged.
        return num >= 0 && num < 10 ? "0" + num : num + "";
    }

    /**
     * Bắt sự kiện cập nhật trạng thái trên ảnh
     */
    public final void updatePicCustomerStatus(ChatItemPicCustomerBinding binding, IMMessage message) {
        // Called at the end of every customer picture bind and again after a successful download.
        // The failed icon is only updated while neither a local path nor a thumbnail path exists.
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
            if (message.getAttachStatus() == AttachStatusEnum.fail || message.getStatus() == MsgStatusEnum.fail) {
                // 失败
                binding.failedIcon.setVisibility(View.VISIBLE);
            } else {
                binding.failedIcon.setVisibility(View.GONE);
            }
        }

        // The sending marker shows while the message is sending or its attachment is transferring.
        if (message.getStatus() == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring) {
            // 发送或者接收中
            binding.sending.setVisibility(View.VISIBLE);
        } else {
            binding.sending.setVisibility(View.GONE);
        }

    }

    /**
     * Bắt sự kiện cập nhật trạng thái khi có ảnh gửi cho Mentor
     */
    public final void updatePicAnchorStatus(ChatItemPicAnchorBinding binding, IMMessage message) {
        // Anchor pictures have only a loading indicator, with no failed state.
        if (message.getStatus() == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring) {
            // 发送或者接收中
            binding.loading.setVisibility(View.VISIBLE);
        } else {
            binding.loading.setVisibility(View.GONE);
        }
    }

    public final void updateVideoAnchorStatus(ChatItemVideoAnchorBinding binding, IMMessage message) {
        // The play button and spinner are exclusive: a transfer in progress shows the spinner, and
        // anything else shows the button.
        if (message.getStatus() == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring) {
            // 发送或者接收中
            binding.playVideo.setVisibility(View.GONE);
            binding.videoLoading.setVisibility(View.VISIBLE);
        } else {
            binding.playVideo.setVisibility(View.VISIBLE);
            binding.videoLoading.setVisibility(View.GONE);
        }
    }

    public final void setVoiceAnimatorWidth(VoiceAnimator call, long duration) {
        // Milliseconds are rounded half-up to whole seconds before the curve: 2500 → 3 and 2499 →
        // 2, with 120 s as the point past which the bubble takes full width.
        BigDecimal decimal = BigDecimal.valueOf(duration / 1000.0f);
        int integer = decimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        int width = calcVoiceBubbleWidth(integer, 120);
        ViewGroup.LayoutParams layoutParams = call.getLayoutParams();
        layoutParams.width = width;
        // Height is fixed at 18 dp whatever the duration.
        layoutParams.height = ScreenUtils.dip2px(getContext(), 18.0f);
        call.setLayoutParams(layoutParams);
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    /**
     * Xử lý phần dịch tin nhắn
     */
    public final void bindTranslatableText(IMMessage message, ChatItemTextAnchorBinding binding) {
        // A translation in the remote extension's transformContent wins; otherwise the local
        // translate_state decides. The last branch starts a request whenever neither extension
        // holds a result or state, so the state that translateMessage writes is what stops a new
        // request on later binds of the same message.
        if (message.getRemoteExtension() != null && !TextUtils.isEmpty((String) message.getRemoteExtension().get("transformContent"))) {
            binding.translateText.setText((String) message.getRemoteExtension().get("transformContent"));
            setViewPairVisibility(binding.translateText, binding.splitLine, View.VISIBLE);
            setViewsVisibility(binding.translateLoading, View.GONE, binding.translateButton, View.GONE);
        } else if (message.getLocalExtension() != null && message.getLocalExtension().get("translate_state") != null) {
            // A true state without content falls through to the retry button, the same as a false
            // state.
            if ((boolean) message.getLocalExtension().get("translate_state") && message.getLocalExtension().get("translate_content") != null) {
                binding.translateText.setText((String) message.getLocalExtension().get("translate_content"));
                setViewPairVisibility(binding.translateText, binding.splitLine, View.VISIBLE);
                setViewsVisibility(binding.translateLoading, View.GONE, binding.translateButton, View.GONE);
            } else {
                setViewPairVisibility(binding.translateText, binding.splitLine, View.GONE);
                setViewsVisibility(binding.translateLoading, View.GONE, binding.translateButton, View.VISIBLE);
            }
        } else {
            setViewPairVisibility(binding.translateText, binding.splitLine, View.GONE);
            setViewsVisibility(binding.translateLoading, View.VISIBLE, binding.translateButton, View.GONE);
            translateMessage(message);
        }
        // The button retries through onTranslateToggleClick, which shows the spinner first.
        binding.translateButton.setOnClickListener(v -> onTranslateToggleClick(binding, message, v));
    }

    public final void setViewsVisibility(View view1, int state1, View view2, int state2) {
        view1.setVisibility(state1);
        view2.setVisibility(state2);
    }

    /**
     * Applies one state to both views; used for the translated text and its divider.
     */
    public final void setViewPairVisibility(View v1, View v2, int state) {
        setViewsVisibility(v1, state, v2, state);
    }

    /**
     * Async callbacks use this to skip rows that no longer show their message: a negative index
     * counts as unbound, and a recycled holder reports the position of another message.
     */
    private boolean isBoundTo(BaseViewHolderEx holder, IMMessage message) {
        int index = holder.getAdapterIndex();
        return index >= 0 && index == getItemPosition(message);
    }

    /**
     * Xử lý phần tin nhắn đòi quà của Mentor
     */
    public final void bindAskTribute(BaseViewHolderEx holder, IMMessage message) {
        // Returns with the row untouched when the message, its attachment or the peer is missing.
        if (message == null || message.getAttachment() == null || peerUser == null) {
            return;
        }
        ChatItemAskTributeAnchorBinding binding = ChatItemAskTributeAnchorBinding.bind(holder.rootView);
        GiftListAttachment giftListAttachment = (GiftListAttachment) message.getAttachment();
        FormatArg name = FormatArg.of().text(peerUser.getName());
        FormatArg you = FormatArg.of().text(getContext().getResources().getString(ResourceIds.StringIds.you));
        binding.tvHopeGift.setFormatText(ResourceIds.StringIds.hope_gift, new FormatArg[]{name, you});
        // A new three-column grid and a new gift adapter are built on every bind from this
        // message's gift list.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        binding.rvGift.setLayoutManager(layoutManager);
        AskForTributeAdapter giftAdapter = new AskForTributeAdapter(giftListAttachment.getGifts());
        binding.rvGift.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // The picked item is cast to MessageEvent and passed to the listener; with no
                    // listener the click does nothing.
                    listener.onCustomEvent((MessageEvent) giftAdapter.getItem(position));
                }
            }
        });
    }

    /**
     * Xử lý phần thanh toán cuộc gọi
     */
    public final void bindCallBillAnchor(BaseViewHolderEx holder, IMMessage message) {
        ChatItemCallBillAnchorBinding binding = ChatItemCallBillAnchorBinding.bind(holder.rootView);
        NetCallAttachment attachment = (NetCallAttachment) message.getAttachment();
        // The icon comes from comparing the attachment type with the audio channel value; any
        // other type gets the video icon.
        if (attachment.getType() == ChannelType.AUDIO.getValue()) {
            binding.ivCall.setImageResource(CommonIds.chat_icon_audio_call_bill_anchor);
        } else {
            binding.ivCall.setImageResource(CommonIds.chat_icon_video_call_bill_anchor);
        }
        // Status 1 writes a formatted duration; 2 to 5 map to fixed string resources, and any
        // other value clears the text.
        if (attachment.getStatus() == 1) {
                if (attachment.getDurations() != null) {
                    for (NetCallAttachment.Duration durationBean : attachment.getDurations()) {
                        // Only a duration entry whose account id matches selfUser's signature is
                        // shown, with the last match winning; with no match or no selfUser the
                        // text is not written here.
                        if (selfUser != null && TextUtils.equals(durationBean.getAccid(), selfUser.getSignature())) {
                            binding.tvContent.setText(formatDuration(durationBean.getDuration()));
                        }
                    }
                }
        } else if (attachment.getStatus() == 2) {
            binding.tvContent.setText(StringIds.call_bill_cancel);
        } else if (attachment.getStatus() == 3) {
            binding.tvContent.setText(StringIds.call_bill_reject);
        } else if (attachment.getStatus() == 4) {
            binding.tvContent.setText(StringIds.call_bill_no_answer);
        } else if (attachment.getStatus() == 5) {
            binding.tvContent.setText(StringIds.call_bill_no_answer);
        } else {
            binding.tvContent.setText("");
        }
    }

    public final void bindCallBillCustomer(BaseViewHolderEx holder, IMMessage message) {
        ChatItemCallBillCustomerBinding binding = ChatItemCallBillCustomerBinding.bind(holder.rootView);
        NetCallAttachment attachment = (NetCallAttachment) message.getAttachment();
        if (attachment.getType() == ChannelType.AUDIO.getValue()) {
            binding.ivCall.setImageResource(CommonIds.chat_icon_audio_call_bill_customer);
        } else {
            binding.ivCall.setImageResource(CommonIds.chat_icon_video_call_bill_customer);
        }

        if (attachment.getStatus() == 1) {
            if (attachment.getDurations() != null) {
                for (NetCallAttachment.Duration durationBean : attachment.getDurations()) {
                    // Unlike the anchor variant, a null selfUser writes every entry in turn, so
                    // the last entry in the list is the one displayed.
                    if (selfUser != null) {
                        if (TextUtils.equals(durationBean.getAccid(), selfUser.getSignature())) {
                            binding.tvContent.setText(formatDuration(durationBean.getDuration()));
                        }
                    } else {
                        binding.tvContent.setText(formatDuration(durationBean.getDuration()));
                    }
                }
            }
        } else if (attachment.getStatus() == 2) {
            binding.tvContent.setText(StringIds.call_bill_cancel);
        } else if (attachment.getStatus() == 3) {
            binding.tvContent.setText(StringIds.call_bill_reject);
        } else if (attachment.getStatus() == 4) {
            binding.tvContent.setText(StringIds.call_bill_no_answer);
        } else if (attachment.getStatus() == 5) {
            binding.tvContent.setText(StringIds.call_bill_other_busy);
        } else {
            binding.tvContent.setText("");
        }
    }

    public final void bindTextAttachmentCustomer(BaseViewHolderEx holder, IMMessage message) {
        ChatItemTextCustomerBinding binding = ChatItemTextCustomerBinding.bind(holder.rootView);
        // Shows the answer text carried by the attachment instead of the message body.
        AnswerAttachment answerAttachment = (AnswerAttachment) message.getAttachment();
        binding.contentText.setText(answerAttachment.getAnswer());
    }

    public final void bindFakeVideo(BaseViewHolderEx holder, IMMessage message) {
        ChatItemFakeVideoBinding binding = ChatItemFakeVideoBinding.bind(holder.rootView);
        CallAttachment callAttachment = (CallAttachment) message.getAttachment();
        // callType 1 selects the audio invitation text and icon; any other value selects video.
        if (callAttachment.getCallType() == 1) {
            binding.invitation.setText(StringIds.audio_invitation);
            binding.callType.setImageResource(CommonIds.chat_icon_audio_fake_video);
        } else {
            binding.invitation.setText(StringIds.video_invitation);
            binding.callType.setImageResource(CommonIds.chat_icon_video_fake_video);
        }
    }

    public final void bindVideoInvitation(BaseViewHolderEx holder, IMMessage message) {
        ChatItemFakeVideoBinding binding = ChatItemFakeVideoBinding.bind(holder.rootView);
        // Always the video invitation, whatever the message holds.
        binding.invitation.setText(StringIds.video_invitation);
        binding.callType.setImageResource(CommonIds.chat_icon_video_fake_video);
    }

    public final void bindMapAnchor(BaseViewHolderEx holder, IMMessage message) {
        ChatItemMapAnchorBinding binding = ChatItemMapAnchorBinding.bind(holder.rootView);
        // Availability from UserInfoManager switches between the unlocked view, which loads the
        // peer's picture, and the locked view with the unlock prompt.
        if (UserInfoManager.getInstance().isAvailable()) {
            binding.locationIcon.setImageResource(CommonIds.chat_map_has_vip);
            binding.unlock.setVisibility(View.GONE);
            binding.location.setVisibility(View.VISIBLE);
            ImageLoader.withActivity(activity).load(peerUser.getIntro())
                    .apply(PlaceholderOptions.getGenderAvatarPlaceholder(peerUser.getAddress()))
                    .into(binding.anchor);
        } else {
            binding.locationIcon.setImageResource(CommonIds.chat_map_no_vip);
            binding.unlock.setVisibility(View.VISIBLE);
            binding.location.setVisibility(View.GONE);
        }
    }

    public final void bindPicCustomer(BaseViewHolderEx holder, IMMessage message) {
        ChatItemPicCustomerBinding binding = ChatItemPicCustomerBinding.bind(holder.rootView);
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();

        String url = attachment.getThumbPath();

        // Source order: thumbnail path first, then the local path, then a placeholder together
        // with a download.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.withActivity(activity).load(url).apply(PlaceholderOptions.getPlainImagePlaceholder()).into(binding.pic);
        } else if (!TextUtils.isEmpty(path)) {
            ImageLoader.withActivity(activity).load(path).apply(PlaceholderOptions.getPlainImagePlaceholder()).into(binding.pic);
        } else {
            binding.pic.setImageResource(CommonIds.common_img_place_holder);
            // A download only starts when the attachment status is transferred or default, so a
            // row already transferring or failed does not start another. The second argument asks
            // for the thumbnail, which onSuccess then loads from getThumbPath.
            if ((message.getAttachStatus() == AttachStatusEnum.transferred
                    || message.getAttachStatus() == AttachStatusEnum.def) && message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
                NIMClient.getService(MsgService.class).downloadAttachment(message,
                        true).setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object param) {
                        // The callback can arrive after the screen closes; loading into a finished
                        // or destroyed activity is skipped, as is a row recycled for another
                        // message.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                                && isBoundTo(holder, message)) {
                            ImageLoader.withActivity(activity).load(attachment.getThumbPath()).apply(
                                    PlaceholderOptions.getPlainImagePlaceholder()).into(binding.pic);
                            // Status is refreshed after the download because the transfer state
                            // may have changed since the bind.
                            updatePicCustomerStatus(binding, message);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            }
        }

        // The click opener and the status update run on every bind, including when the placeholder
        // path was taken.
        binding.pic.setOnClickListener(v -> onPicCustomerClick(message, binding, v));
        updatePicCustomerStatus(binding, message);
    }

    /**
     * Same flow as bindPicCustomer, with the anchor loading indicator as its status.
     */
    public final void bindPicAnchor(BaseViewHolderEx holder, IMMessage message) {
        ChatItemPicAnchorBinding binding = ChatItemPicAnchorBinding.bind(holder.rootView);
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();

        String url = attachment.getThumbPath();

        if (!TextUtils.isEmpty(url)) {
            ImageLoader.withActivity(activity).load(url).apply(PlaceholderOptions.getPlainImagePlaceholder()).into(binding.pic);
        } else if (!TextUtils.isEmpty(path)) {
            ImageLoader.withActivity(activity).load(path).apply(PlaceholderOptions.getPlainImagePlaceholder()).into(binding.pic);
        } else {
            binding.pic.setImageResource(CommonIds.common_img_place_holder);
            if ((message.getAttachStatus() == AttachStatusEnum.transferred
                    || message.getAttachStatus() == AttachStatusEnum.def) && message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
                NIMClient.getService(MsgService.class).downloadAttachment(message,
                        true).setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object param) {
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                                && isBoundTo(holder, message)) {
                            ImageLoader.withActivity(activity).load(attachment.getThumbPath()).apply(
                                    PlaceholderOptions.getPlainImagePlaceholder()).into(binding.pic);
                            // Status is refreshed once the thumbnail is on disk.
                            updatePicAnchorStatus(binding, message);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            }
        }

        binding.pic.setOnClickListener(v -> onPicAnchorClick(message, binding, v));
        updatePicAnchorStatus(binding, message);
    }

    public final void bindPriPicAnchor(BaseViewHolderEx holder, IMMessage message) {
        ChatItemPriPicAnchorBinding binding = ChatItemPriPicAnchorBinding.bind(holder.rootView);
        PrivatePhotoAttachment attachment = (PrivatePhotoAttachment) message.getAttachment();
        boolean hasPrivateUrl = false;
        // For a private photo, a URL stored under privatePhotoUrl in the local extension replaces
        // the attachment's image and counts as unlocked.
        String url = attachment.getImage();
        if (attachment.isPrivate() && message.getLocalExtension() != null && message.getLocalExtension().containsKey(
                "privatePhotoUrl")) {
            url = (String) message.getLocalExtension().get("privatePhotoUrl");
            hasPrivateUrl = true;
        }

        binding.loadingBar.setVisibility(View.VISIBLE);
        // The lock shows only for a private photo with no stored URL.
        binding.lockIcon.setVisibility(attachment.isPrivate() && !hasPrivateUrl ? View.VISIBLE : View.GONE);

        // Copied into an effectively final local so the anonymous target can read it.
        boolean finalHasPrivateUrl = hasPrivateUrl;
        // Glide fetches the image as a file first and ImageLoader then draws that file, so the
        // loading bar covers the whole fetch.
        Glide.with(activity)
                .asFile()
                .load(url)
                .into(new CustomTarget<File>() {


                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        if (!isBoundTo(holder, message)) {
                            return;
                        }
                        // A still-locked private photo goes through getImagePlaceholder; every
                        // other photo goes through the plain placeholder.
                        if (attachment.isPrivate() && !finalHasPrivateUrl) {
                            ImageLoader.withActivity(activity).load(resource).apply(
                                    PlaceholderOptions.getImagePlaceholder()).into(binding.picImage);
                        } else {
                            ImageLoader.withActivity(activity).load(resource).apply(
                                    PlaceholderOptions.getPlainImagePlaceholder()).into(binding.picImage);
                        }
                        binding.loadingBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure only the bar is hidden; the image view keeps whatever it had.
                        if (isBoundTo(holder, message)) {
                            binding.loadingBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Binds no views: it tells the listener about a message whose local answered flag is missing
     * or false, and does so on every bind of the row, rebinds after scrolling included.
     */
    public final void notifyUnanswered(BaseViewHolderEx holder, IMMessage message) {
        Map<String, Object> extension = message.getLocalExtension();
        boolean isRead = false;
        if (extension != null && extension.containsKey("answered")) {
            Boolean answered = (Boolean) extension.get("answered");
            isRead = answered;
        }
        if (!isRead) {
            if (listener != null) {
                listener.onImMessage(message);
            }
        }
    }

    public final void bindVideoAnchor(BaseViewHolderEx holder, IMMessage message) {
        ChatItemVideoAnchorBinding binding = ChatItemVideoAnchorBinding.bind(holder.rootView);
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        String url = attachment.getThumbPath();

        // Same cover source order and download rule as the picture rows, drawing into the video
        // cover.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.withActivity(activity).load(url).apply(PlaceholderOptions.getPlainImagePlaceholder()).into(binding.videoCover);
        } else if (!TextUtils.isEmpty(path)) {
            ImageLoader.withActivity(activity).load(path).apply(PlaceholderOptions.getPlainImagePlaceholder()).into(binding.videoCover);
        } else {
            binding.videoCover.setImageResource(CommonIds.common_img_place_holder);
            if ((message.getAttachStatus() == AttachStatusEnum.transferred
                    || message.getAttachStatus() == AttachStatusEnum.def) && message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
                NIMClient.getService(MsgService.class).downloadAttachment(message,
                        true).setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object param) {
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            ImageLoader.withActivity(activity).load(attachment.getThumbPath()).apply(
                                    PlaceholderOptions.getPlainImagePlaceholder()).into(binding.videoCover);
                            updateVideoAnchorStatus(binding, message);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            }
        }

        // Tapping the cover opens the video player with this message.
        binding.videoCover.setOnClickListener(v -> onVideoAnchorClick(message, v));
        updateVideoAnchorStatus(binding, message);
    }

    public final void bindTextAnchor(BaseViewHolderEx holder, IMMessage message) {
        ChatItemTextAnchorBinding binding = ChatItemTextAnchorBinding.bind(holder.rootView);
        // Translation state is bound alongside the body text on every bind.
        bindTranslatableText(message, binding);
        binding.contentText.setText(message.getContent());
    }

    public final void bindTextCustomer(BaseViewHolderEx holder, IMMessage message) {
        ChatItemTextCustomerBinding binding = ChatItemTextCustomerBinding.bind(holder.rootView);
        binding.contentText.setText(message.getContent());
        Map<String, Object> extension = message.getLocalExtension();
        if (extension != null) {
            // warnHintStr in the local extension shows a hint under the text; an empty or missing
            // value hides it, as does a missing extension.
            String warnHintStr = (String) extension.get("warnHintStr");
            if (!TextUtils.isEmpty(warnHintStr)) {
                binding.warnHintText.setText(warnHintStr);
                binding.warnHintText.setVisibility(View.VISIBLE);
            } else {
                binding.warnHintText.setVisibility(View.GONE);
            }
        } else {
            binding.warnHintText.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolderEx helper, IMMessage item) {
        // Each view type code maps to one bind method; a type with no case, 118 included, still
        // gets bindCommonItem. Code 103 binds no views and only calls notifyUnanswered.
        switch (helper.getViewType()) {
            case 101:
                bindTextAnchor(helper, item);
                break;
            case 102:
                bindTextCustomer(helper, item);
                break;
            case 103:
                notifyUnanswered(helper, item);
                break;
            case 104:
                bindTextAttachmentCustomer(helper, item);
                break;
            case 105:
                bindPicAnchor(helper, item);
                break;
            case 106:
                bindPicCustomer(helper, item);
                break;
            case 107:
                bindCallBillAnchor(helper, item);
                break;
            case 108:
                bindCallBillCustomer(helper, item);
                break;
            case 109:
                bindFakeVideo(helper, item);
                break;
            case 110:
                bindVoiceAnchor(helper, item);
                break;
            case 111:
                bindVoiceCustomer(helper, item);
                break;
            case 112:
                bindTributeReceived(helper, item);
                break;
            case 113:
                bindTributeSent(helper, item);
                break;
            case 114:
                bindPriPicAnchor(helper, item);
                break;
            case 115:
                bindAskTribute(helper, item);
                break;
            case 116:
                bindVideoAnchor(helper, item);
                break;
            case 117:
                bindMapAnchor(helper, item);
                break;
            case 119:
                bindVideoInvitation(helper, item);
                break;
        }

        // Runs after the type-specific bind, so its visibility and height changes take precedence.
        bindCommonItem(helper, item);
    }

    public final void bindCommonItem(BaseViewHolderEx helper, IMMessage item) {
        // Avatar
        RoundImageView rivPeerAvatar = (RoundImageView) helper.getViewOrNull(ResourceIds.ViewIds.iv_avatar);
        // Avatar views exist only in some layouts, hence the null checks; an empty picture URL
        // leaves the view as it was.
        if (rivPeerAvatar != null && peerUser != null && !TextUtils.isEmpty(peerUser.getIntro())) {
            ImageLoader.withActivity(activity).load(peerUser.getIntro()).apply(
                    PlaceholderOptions.getGenderAvatarPlaceholder(peerUser.getAddress())).into(rivPeerAvatar);
        }

        RoundImageView rivMAvatar = (RoundImageView) helper.getViewOrNull(ResourceIds.ViewIds.iv_mAvatar);
        if (rivMAvatar != null && selfUser != null && !TextUtils.isEmpty(selfUser.getIntro())) {
            ImageLoader.withActivity(activity).load(selfUser.getIntro()).apply(
                    PlaceholderOptions.getGenderAvatarPlaceholder(selfUser.getAddress())).into(rivMAvatar);
        }

        // 在线、离线
        View view = helper.getViewOrNull(ResourceIds.ViewIds.v_online);
        if (view != null) {
            // INVISIBLE rather than GONE keeps the marker's space while the peer is offline.
            if (peerUser.active) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        // Thời gian
        TextView tvComingTime = (TextView) helper.getViewOrNull(ResourceIds.ViewIds.tv_msgComingTime);
        if (tvComingTime != null) {
            // A time label shows on the first row and wherever more than five minutes (300000 ms)
            // separate a message from the one before: 10:00:00 then 10:05:00 hides it, 10:05:01
            // shows it.
            if (helper.getAdapterIndex() > 0) {
                IMMessage prevMsg = getItem(helper.getAdapterIndex() - 1);
                if (item.getTime() - prevMsg.getTime() > 5 * 60 * 1000) {
                    tvComingTime.setText(DateFormatter.formatTimestamp(item.getTime(), false));
                    tvComingTime.setVisibility(View.VISIBLE);
                } else {
                    tvComingTime.setVisibility(View.GONE);
                }
            } else {
                tvComingTime.setText(DateFormatter.formatTimestamp(item.getTime(), false));
                tvComingTime.setVisibility(View.VISIBLE);
            }
        }
        // Trạng thái gửi tin nhắn
        MsgStatusEnum msgStatus = item.getStatus();
        // Draft messages are hidden outright; any other status makes the row visible again, which
        // resets a recycled row.
        if (msgStatus.getValue() == MsgStatusEnum.draft.getValue()) {
            helper.rootView.setVisibility(View.GONE);
        } else {
            helper.rootView.setVisibility(View.VISIBLE);
        }
        // Both indicators must exist in the layout: fail shows the failed icon, sending shows the
        // progress bar, and any other status hides both.
        if (helper.getViewOrNull(ResourceIds.ViewIds.pb_sending) != null && helper.getViewOrNull(ResourceIds.ViewIds.iv_failed) != null) {
            switch (msgStatus) {
                case fail:
                    helper.setGone(ResourceIds.ViewIds.pb_sending, true);
                    helper.setGone(ResourceIds.ViewIds.iv_failed, false);
                    break;
                case sending:
                    helper.setGone(ResourceIds.ViewIds.pb_sending, false);
                    helper.setGone(ResourceIds.ViewIds.iv_failed, true);
                    break;
                default:
                    helper.setGone(ResourceIds.ViewIds.pb_sending, true);
                    helper.setGone(ResourceIds.ViewIds.iv_failed, true);
                    break;
            }
        }
        // The extension is read after the draft check, so a hidden message's GONE overrides the
        // VISIBLE set above; the row is only hidden when both isShow is false and rAccId equals
        // the peer's signature.
        Map<String, Object> extension = item.getLocalExtension();
        // A message flagged isShow false for this peer is collapsed to zero height and hidden, so
        // it takes no space in the list. A recycled row that was collapsed gets its height back.
        if (extension != null && extension.containsKey("isShow") && extension.get("isShow") != null && !(boolean) extension.get("isShow")
                && extension.containsKey("rAccId") && extension.get("rAccId").equals(peerUser.getSignature())) {
            ViewGroup.LayoutParams layoutParams = helper.rootView.getLayoutParams();
            layoutParams.height = 0;
            helper.rootView.setLayoutParams(layoutParams);
            helper.rootView.setVisibility(View.GONE);
        } else if (helper.rootView.getLayoutParams() != null && helper.rootView.getLayoutParams().height == 0) {
            ViewGroup.LayoutParams layoutParams = helper.rootView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.rootView.setLayoutParams(layoutParams);
        }
    }
}
