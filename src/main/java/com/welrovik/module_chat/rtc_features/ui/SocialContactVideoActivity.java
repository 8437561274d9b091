package com.welrovik.module_chat.rtc_features.ui;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_chat.activity.FakeVideoCoverPlayActivity;
import com.welrovik.module_chat.activity.SmallScreenPermissionActivity;
import com.welrovik.module_chat.adapter.VideoTextMsgAdapter;
import com.welrovik.module_chat.databinding.ChatVideoActivityBinding;
import com.welrovik.module_chat.databinding.ChatVideoFloatWindowBinding;
import com.welrovik.module_common.dialog.GiftDialogFragment;
import com.welrovik.module_chat.dialog.VideoSendMsgDialog;
import com.welrovik.module_common.api.DefaultCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import permission.PermissionRequester;
import app.api.ApiRepository;
import app.chat.ChatMessageSender;
import app.core.PlaceholderOptions;
import app.core.SessionManager;
import app.media.AppConfig;
import app.media.RequestHelper;
import app.route.ChatRoutes;
import app.route.UserRoutes;
import app.rtc.RtcEventAdapter;
import chat.attachment.GiftAttachment;
import contact.UnreadCountEvent;
import entity.RecentContactItem;
import event.TranslationUpdateEvent;
import floatmode.ShowMode;
import floatmode.SideMode;
import floatpermission.FloatPermissionChecker;
import floatwindow.ChatKit;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import request.DiamondCostRequest;
import report.ReportPosition;
import res.R;
import response.ApiResponse;
import router.RouterHelper;
import rtc.CallEngineHelper;
import rtc.CallManager;
import rtc.RtcController;
import toast.ToastHelper;
import user.SessionInfo;

/**
 * Video call screen, outgoing (CALL_OUT_USER_KEY) or incoming ("invent_*" extras): the same flow
 * as the voice call screen with the video channel type, local and remote video, camera switch and
 * an in-call text chat. Billed per minute as "videoChat" from the moment the peer joins.
 */
@Route(path = ChatRoutes.CHAT_SOCIAL_CONTACT_VIDEO_ACTIVITY_PATH, name = "social_contact_video")
public class SocialContactVideoActivity extends BaseActivity<ChatVideoActivityBinding> {

    public static final String CALL_OUT_USER_KEY = SocialContactAudioActivity.CALL_OUT_USER_KEY;

    public CallManager callService;
    public boolean callReceived;
    public boolean strategy;
    public String channelName;
    public String channelId;
    public String fromAccountId;
    public String requestId;
    public String fromRaccId;
    public UnreadCountEvent outCallUser;
    public InviteParamBuilder inviteBuilder;
    public SessionInfo peerInfo;
    public boolean muted;
    public boolean timerStarted;
    public int remoteUid;
    public boolean finishing;
    public ScheduledThreadPoolExecutor costExecutor;
    public VideoTextMsgAdapter msgAdapter;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final String[] permissions = Build.VERSION.SDK_INT >= 33
            ? new String[]{permission.READ_MEDIA_IMAGES, permission.READ_MEDIA_AUDIO, permission.READ_MEDIA_VIDEO, permission.RECORD_AUDIO, permission.CAMERA}
            : new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE, permission.RECORD_AUDIO, permission.CAMERA};

    public final Observer<List<IMMessage>> incomingObserver = messages -> {
        for (IMMessage message : messages) {
            if (message.getMsgType() == MsgTypeEnum.text && TextUtils.equals(message.getSessionId(), peerAccount())) {
                addChatMessage(message);
            }
        }
    };

    public final RtcEventAdapter rtcEventAdapter = new RtcEventAdapter() {
        @Override
        public void onCallRejected(String uid) {
            endOnUi(callReceived ? 0 : R.string.call_bill_reject);
        }

        @Override
        public void onUserLeft(String uid) {
            endOnUi(callReceived ? 0 : R.string.call_bill_other_busy);
        }

        @Override
        public void onCallEnded() {
            endOnUi(callReceived ? R.string.call_bill_no_answer : R.string.call_timeout);
        }

        @Override
        public void onChannelJoined(String uid) {
            if (callReceived) {
                endOnUi(R.string.call_end);
            }
        }

        @Override
        public void onRemoteVideoMuted(String uid) {
            endOnUi(R.string.other_hung_up);
        }

        @Override
        public void onNetworkQuality(int uid, int networkQuality) {
            if (!isFinishing() && !isDestroyed()) {
                runOnUiThread(() -> onPeerJoined(uid));
            }
        }

        @Override
        public void onRemoteVideoState(int uid) {
            endOnUi(R.string.other_hung_up);
        }

        @Override
        public void onError(int uid) {
            endOnUi(R.string.other_hung_up);
        }

        @Override
        public void onJoinResult(int err, String message, boolean isFatal) {
            if (isFatal) {
                runOnUiThread(SocialContactVideoActivity.this::finish);
            }
        }
    };

    public static void launch(Context context, UnreadCountEvent info) {
        Intent intent = new Intent(context, SocialContactVideoActivity.class);
        intent.putExtra(CALL_OUT_USER_KEY, info);
        intent.putExtra("invent_call_received", false);
        context.startActivity(intent);
    }

    @Override
    public ChatVideoActivityBinding createBinding() {
        return ChatVideoActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callService = CallManager.getInstance();
        if (!callService.isRtcInitialized() || callService.getRtcEngine() == null) {
            finishAndRemoveTask();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        CallEngineHelper.getInstance().reset();
        AppConfig.enabled = false;
        Intent intent = getIntent();
        callReceived = intent.getBooleanExtra("invent_call_received", false);
        channelName = intent.getStringExtra("rtc_channel_name");
        channelId = intent.getStringExtra("invent_channelId");
        fromAccountId = intent.getStringExtra("invent_fromAccountId");
        requestId = intent.getStringExtra("invent_requestId");
        fromRaccId = intent.getStringExtra("invent_from_raccid");
        outCallUser = (UnreadCountEvent) intent.getSerializableExtra(CALL_OUT_USER_KEY);
        strategy = intent.getBooleanExtra("strategy", false);
        initViews();
        callService.addCallStateListener(rtcEventAdapter);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            startCallFlow();
        } else {
            PermissionRequester.with(this).request(missing.toArray(new String[0]));
        }
    }

    public final void initViews() {
        binding.inviteText.setText(callReceived ? R.string.invite_you_video : R.string.invite_for_answer);
        if (callReceived) {
            binding.notAcceptContainer.setVisibility(View.GONE);
            binding.acceptRejectContainer.setVisibility(View.VISIBLE);
        } else {
            binding.notAcceptContainer.setVisibility(View.VISIBLE);
            binding.acceptRejectContainer.setVisibility(View.GONE);
            if (outCallUser != null) {
                binding.nameText.setText(outCallUser.nickname);
            }
        }
        binding.hangupContainer.setVisibility(View.GONE);
        binding.cancelIcon.setOnClickListener(v -> cancelCall());
        binding.hangupIcon.setOnClickListener(v -> {
            hangUp();
            RequestHelper.fetchData(channelName);
        });
        binding.audioSwitchIcon.setOnClickListener(v -> {
            muted = !muted;
            callService.getRtcEngine().muteLocalAudioStream(muted);
            binding.audioSwitchIcon.setImageResource(muted ? R.drawable.chat_icon_mute : R.drawable.chat_icon_unmute);
        });
        binding.switchIcon.setOnClickListener(v -> callService.switchCamera());
        binding.screenSmallerIcon.setOnClickListener(this::switchToSmallScreen);
        binding.vipIcon.setOnClickListener(v -> RouterHelper.getInstance().build(UserRoutes.USER_LOGIN_VIP_ACTIVITY_PATH).navigation(this));
        binding.giftIcon.setOnClickListener(v -> showGiftDialog());
        binding.reportIcon.setOnClickListener(v -> RouterHelper.getInstance().build("/user/report/activity")
                .withString("userStringId", peerInfo == null ? null : peerInfo.getNickname())
                .withInt("position", ReportPosition.POSITION_PERSONALINFO.getValue()).navigation(this));
        msgAdapter = new VideoTextMsgAdapter();
        msgAdapter.activity = this;
        binding.chatMsgList.setLayoutManager(new LinearLayoutManager(this));
        binding.chatMsgList.setAdapter(msgAdapter);
        binding.chatIcon.setOnClickListener(v -> VideoSendMsgDialog.showDialog(getSupportFragmentManager(), new VideoSendMsgDialog.ChatInputListener() {
            @Override
            public void onSend(String text) {
                IMMessage message = MessageBuilder.createTextMessage(peerAccount(), SessionTypeEnum.P2P, text);
                ChatMessageSender.getInstance().sendMessage(message, peerAccount(), false, SocialContactVideoActivity.this);
                addChatMessage(message);
            }

            @Override
            public void onKeyboardHeightChanged(int height) {
            }

            @Override
            public void onDismiss() {
            }
        }));

        String raccId = outCallUser != null && !TextUtils.isEmpty(outCallUser.accountId)
                ? (TextUtils.isEmpty(outCallUser.raccId) ? outCallUser.accountId : outCallUser.raccId)
                : (TextUtils.isEmpty(fromRaccId) ? fromAccountId : fromRaccId);
        FakeVideoCoverPlayActivity.showPeer(this, this, raccId, binding.nameText, binding.genderText, binding.distanceText, binding.locationText, info -> {
            peerInfo = info;
            msgAdapter.setUser(info);
            msgAdapter.notifyDataSetChanged();
            Glide.with(this).load(info.getAvatar()).apply(PlaceholderOptions.getChatBackgroundPlaceholder()).into(binding.iconBackground);
            Glide.with(this).load(info.getIconUrl()).apply(PlaceholderOptions.getGenderAvatarPlaceholder(info.getGender())).into(binding.iconImage);
        });
    }

    /** A message's translation arrived (or failed): its row shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslationUpdate(TranslationUpdateEvent event) {
        List<IMMessage> messages = msgAdapter.getData();
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getUuid(), event.message.getUuid())) {
                msgAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * As the voice call screen: with the overlay permission the call goes to the back behind its
     * float window, without it the permission is asked for first.
     */
    public final void switchToSmallScreen(View view) {
        if (FloatPermissionChecker.hasPermission(this)) {
            moveTaskToBack(true);
            showFloatWindow();
        } else {
            SmallScreenPermissionActivity.start(this);
        }
    }

    /** The peer's video plays in the float window; a tap on it brings the call back. */
    public final void showFloatWindow() {
        ChatKit.with(this)
                .setLayout(R.layout.chat_video_float_window, layoutView -> {
                    ChatVideoFloatWindowBinding floatBinding = ChatVideoFloatWindowBinding.bind(layoutView);
                    binding.remoteVideoContainer.removeAllViews();
                    showRemoteVideo(floatBinding.floatWindowContainer);
                    floatBinding.rootLayout.setOnClickListener(v -> bringBack());
                })
                .setShowPattern(ShowMode.ALL_TIME)
                .setSidePattern(SideMode.RESULT_HORIZONTAL)
                .setTag("videoFloat")
                .setDragEnable(true)
                .setGravity(8388629, 0, 200)
                .setFilter(SocialContactAudioActivity.class, SocialContactVideoActivity.class)
                .show();
    }

    /** Brings this single-task screen's task to the front, with the peer's video back in it. */
    public final void bringBack() {
        ChatKit.dismiss("videoFloat");
        showRemoteVideo(binding.remoteVideoContainer);
        startActivity(new Intent(this, SocialContactVideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public final void showRemoteVideo(ViewGroup container) {
        SurfaceView remote = RtcEngine.CreateRendererView(this);
        container.removeAllViews();
        container.addView(remote);
        callService.getRtcEngine().setupRemoteVideo(new VideoCanvas(remote, VideoCanvas.RENDER_MODE_HIDDEN, remoteUid));
    }

    /** As in the chat screen: the gift goes to the peer as a gift message. */
    public final void showGiftDialog() {
        GiftDialogFragment dialog = new GiftDialogFragment();
        dialog.setSendCallback(gift -> {
            GiftAttachment attachment = new GiftAttachment(gift.giftName, gift.giftIcon, gift.giftId, gift.diamonds, gift.animation,
                    gift.number, gift.giftType, gift.giftLevel, gift.extra);
            ChatMessageSender.getInstance().sendMessage(MessageBuilder.createCustomMessage(peerAccount(), SessionTypeEnum.P2P, attachment),
                    peerAccount(), false, this);
        });
        Bundle data = new Bundle();
        data.putInt(GiftDialogFragment.GIFT_TYPE_KEY, 1);
        data.putString(GiftDialogFragment.SEND_SOMEONE_KEY, peerInfo == null ? null : peerInfo.getNickname());
        dialog.setArguments(data);
        dialog.show(getSupportFragmentManager(), "gift");
    }

    public final String peerAccount() {
        return outCallUser != null ? outCallUser.accountId : fromAccountId;
    }

    public final void addChatMessage(IMMessage message) {
        msgAdapter.addData(message);
        binding.chatMsgList.scrollToPosition(msgAdapter.getData().size() - 1);
    }

    public final List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!PermissionRequester.with(this).isGranted(p)) {
                missing.add(p);
            }
        }
        return missing;
    }

    @Override
    public void onPermissionGranted(@NonNull String[] permission) {
        super.onPermissionGranted(permission);
        if (missingPermissions().isEmpty()) {
            startCallFlow();
        }
    }

    @Override
    public void onPermissionDeclined(@NonNull String[] permission) {
        super.onPermissionDeclined(permission);
        hangUp();
    }

    public final void startCallFlow() {
        RtcController.getInstance().play(RtcController.CallEndReason.RING);
        SurfaceView local = RtcEngine.CreateRendererView(this);
        binding.localVideoContainer.addView(local);
        callService.getRtcEngine().setupLocalVideo(new VideoCanvas(local, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        callService.getRtcEngine().startPreview();
        if (callReceived) {
            inviteBuilder = new InviteParamBuilder(channelId, fromAccountId, requestId);
            callService.setExtraInfo(fromRaccId);
            binding.acceptIcon.setOnClickListener(this::onAcceptClick);
            binding.rejectIcon.setOnClickListener(v -> {
                RtcController.getInstance().stop();
                if (strategy) {
                    finish();
                } else {
                    rejectCall();
                }
            });
        } else if (outCallUser != null) {
            callService.setVideoExtraInfo(outCallUser.raccId);
            callService.startCall(ChannelType.VIDEO, SessionManager.getInstance().getImAccount(), outCallUser.accountId,
                    (int) SessionManager.getInstance().getUser().getTimestamp(), outCallUser.extra, outCallUser.raccId,
                    TextUtils.isEmpty(outCallUser.remark) ? outCallUser.nickname : outCallUser.remark, new IgnoredCallback());
        }
    }

    /**
     * The server decides whether this user may answer (the answer gate of the call screens):
     * answer, or reject and open the diamond or VIP page.
     */
    public final void onAcceptClick(View v) {
        v.setEnabled(false);
        binding.loadingProgress.setVisibility(View.VISIBLE);
        FakeVideoCoverPlayActivity.checkAnswer(this, fromAccountId, () -> {
            acceptCall();
            RtcController.getInstance().stop();
        }, this::rejectCall);
    }

    public final void acceptCall() {
        callService.acceptCall(inviteBuilder, channelId, channelName, "", (int) SessionManager.getInstance().getUser().getTimestamp(), fromRaccId,
                new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                    }

                    @Override
                    public void onFailed(int code) {
                        if (code != -10) {
                            callService.getStatusListener().notifyStatus(ChannelType.VIDEO, fromAccountId, 0, fromRaccId);
                        }
                        endOnUi(R.string.call_end);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callService.getStatusListener().notifyStatus(ChannelType.VIDEO, fromAccountId, 0, fromRaccId);
                        endOnUi(R.string.call_end);
                    }
                });
    }

    public final void onPeerJoined(int uid) {
        binding.loadingProgress.setVisibility(View.GONE);
        if (!callReceived) {
            channelName = callService.rtcChannelName;
        }
        remoteUid = uid;
        showRemoteVideo(binding.remoteVideoContainer);
        if (!timerStarted) {
            timerStarted = true;
            binding.inviteText.setVisibility(View.GONE);
            binding.recordChronometer.setVisibility(View.VISIBLE);
            binding.recordChronometer.setBase(SystemClock.elapsedRealtime());
            binding.recordChronometer.start();
        }
        if (costExecutor != null) {
            costExecutor.shutdownNow();
        }
        costExecutor = new ScheduledThreadPoolExecutor(1);
        costExecutor.scheduleAtFixedRate(() -> chargeMinute(uid), 0, 60000, TimeUnit.MILLISECONDS);
        binding.notAcceptContainer.setVisibility(View.GONE);
        binding.acceptRejectContainer.setVisibility(View.GONE);
        binding.hangupContainer.setVisibility(View.VISIBLE);
        binding.screenSmallerIcon.setVisibility(View.VISIBLE);
        RtcController.getInstance().stop();
    }

    /**
     * A failed charge ends the call: code 9 means not enough diamonds, 35 an expired VIP.
     */
    public final void chargeMinute(long uid) {
        DiamondCostRequest req = new DiamondCostRequest();
        req.type = "videoChat";
        req.userId = uid;
        req.channelName = channelName;
        ApiRepository.fetchRecord(this, req, new DefaultCallback<ApiResponse<RecentContactItem>>() {
            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                mainHandler.post(() -> {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (code == 9) {
                        ToastHelper.show(R.string.diamonds_not_enough);
                    } else if (code == 35) {
                        ToastHelper.show(R.string.vip_expired);
                    }
                    stopCostAndTimer();
                    hangUp();
                });
            }
        });
    }

    public final void stopCostAndTimer() {
        if (costExecutor != null) {
            costExecutor.shutdownNow();
            costExecutor = null;
        }
        binding.recordChronometer.stop();
    }

    public final void endOnUi(int toast) {
        runOnUiThread(() -> {
            if (isDestroyed()) {
                return;
            }
            if (toast != 0) {
                ToastHelper.show(toast);
            }
            RtcController.getInstance().stop();
            mainHandler.post(this::finish);
        });
    }

    public final void cancelCall() {
        callService.cancelCall(new FinishingCallback());
    }

    public final void hangUp() {
        callService.hangupCurrentChannel(new FinishingCallback());
    }

    public final void rejectCall() {
        callService.rejectInviteWithInfo(inviteBuilder, fromRaccId, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                if (code == 408) {
                    ToastHelper.show(R.string.call_timeout);
                } else if (code == 10404 || code == 10408 || code == 10409 || code == 10201) {
                    leaveAndFinish();
                }
            }

            @Override
            public void onException(Throwable exception) {
                leaveAndFinish();
            }
        });
        RtcController.getInstance().stop();
    }

    public final void leaveAndFinish() {
        callService.leaveSignalAndRtcChannel(new IgnoredCallback());
        mainHandler.post(this::finish);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.tips)
                .setMessage(R.string.confirm_hung_up)
                .setPositiveButton(R.string.Confirm, (dialog, which) -> {
                    stopCostAndTimer();
                    RtcController.getInstance().stop();
                    if (callReceived) {
                        hangUp();
                    } else {
                        cancelCall();
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    @Override
    public void finish() {
        if (callService != null) {
            callService.setJoinAllowed(false);
            callService.setCallActive(false);
            if (callService.getRtcEngine() != null) {
                callService.getRtcEngine().leaveChannel();
            }
        }
        finishing = true;
        ChatKit.dismiss("videoFloat");
        finishAndRemoveTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RtcController.getInstance().stop();
        mainHandler.removeCallbacksAndMessages(null);
        if (callService == null) {
            return;
        }
        CallEngineHelper.getInstance().reset();
        if (costExecutor != null) {
            costExecutor.shutdownNow();
        }
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        AppConfig.enabled = true;
        callService.removeCallStateListener(rtcEventAdapter);
        callService.leaveSignalAndRtcChannel(null);
    }

    public class FinishingCallback implements RequestCallback<Void> {
        @Override
        public void onSuccess(Void param) {
            mainHandler.post(SocialContactVideoActivity.this::finish);
        }

        @Override
        public void onFailed(int code) {
            mainHandler.post(SocialContactVideoActivity.this::finish);
        }

        @Override
        public void onException(Throwable exception) {
            mainHandler.post(SocialContactVideoActivity.this::finish);
        }
    }

    public static class IgnoredCallback implements RequestCallback<Void> {
        @Override
        public void onSuccess(Void param) {
        }

        @Override
        public void onFailed(int code) {
        }

        @Override
        public void onException(Throwable exception) {
        }
    }
}
