/*
 * Runs one audio call screen, either for an outgoing call started through launch or for an
 * incoming invite described by intent extras. onCreate reads the extras. initData then registers
 * rtcEventAdapter with CallManager, wires the buttons and, once every permission is granted, rings
 * and either places the call or waits for accept or reject. onNetworkQuality switches to the
 * connected state: the chronometer starts and costExecutor charges through ReduceDiamondTask each
 * minute until stopCostAndTimer. End paths such as the decline button, SDK callbacks, EventBus
 * events and billing failures reach the overridden finish, which leaves the RTC channel and
 * removes the task.
 */
package com.welrovik.module_chat.rtc_features.ui;

import app.core.EventReporter;
import app.core.ImageLoader;
import app.core.PlaceholderOptions;
import app.core.SessionManager;
import user.SessionInfo;
import app.api.ApiRepository;
import app.media.AppConfig;
import app.media.InfoCache;
import app.media.RequestHelper;
import app.rtc.ActivityTracker;
import rtc.RtcController;
import app.rtc.RtcEventAdapter;
import rtc.CallEngineHelper;
import rtc.CallManager;
import router.RouterHelper;
import permission.PermissionRequester;
import utils.Logger;
import toast.ToastHelper;
import floatwindow.ChatKit;
import floatanim.FloatAnimator;
import floatanim.FloatDisplayHeight;
import floatcallback.FloatCallbacks;
import floatcallback.LayoutInflatedListener;
import floatmode.ShowMode;
import floatmode.SideMode;
import floatpermission.FloatPermissionChecker;
import org.greenrobot.eventbus.Subscribe;
import event.ChannelHangUpEvent;
import event.HangUpEvent;
import compat.DisplayCutoutHelper;
import request.AllowCallRequest;
import request.DiamondCostRequest;
import response.ApiResponse;

import android.Manifest.permission;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_chat.activity.SmallScreenPermissionActivity;
import com.welrovik.module_chat.databinding.ChatAudioActivityBinding;
import com.welrovik.module_common.api.DefaultCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import res.ResourceIds;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import entity.RecentContactItem;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import contact.UnreadCountEvent;

@Route(path = "/chat/social_contact_audio/activity", name = "social_contact_audio")
public class SocialContactAudioActivity extends BaseActivity<ChatAudioActivityBinding> {

    /**
     * Serves as the starting value of remoteUserId and as the uid argument that settleCallBilling
     * passes to notifyStatus.
     */
    public static final int INITIAL_ZERO = 0;
    public static final String TAG = SocialContactAudioActivity.class.getSimpleName();

    /**
     * Intent key written by launch and read by readIntentExtras. A non-null value with
     * callReceived false is what initData treats as an outgoing call.
     */
    public static final String CALL_OUT_USER_KEY = "call_out_user";

    /**
     * Assigned only in initData. finish, cancelCall, rejectCall, settleCallBilling and the mute
     * button all dereference it, so they rely on initData having run.
     */
    public CallManager callService;

    /**
     * True for an incoming invite. It comes from the invent_call_received extra, which launch sets
     * to false. Many callbacks branch on it to pick their toast and to choose between hanging up
     * and cancelling.
     */
    public boolean callReceived;
    /**
     * These are the ids of the incoming invite, read from intent extras. channelName is also
     * overwritten with callService.rtcChannelName once an outgoing call connects, and it is the
     * value put into most reported events.
     */
    public String channelName;
    public String channelId;
    public String fromAccountId;
    public String requestId;
    public String fromRaccId;
    /**
     * Callee of an outgoing call. placeOutgoingCall reads its accountId, raccId, remark, nickname
     * and extra, and initData uses it to choose the profile to load.
     */
    public UnreadCountEvent outCallUser;

    /**
     * Built in answerIncomingCall. settleCallBilling and rejectCall pass it on, so both expect the
     * incoming path to have been set up first.
     */
    public InviteParamBuilder inviteBuilder;
    /**
     * Local microphone mute state; onMuteClick toggles it and it starts unmuted.
     */
    public boolean muted;
    /**
     * Runs ReduceDiamondTask once a minute while the peer is in the channel; it is replaced on
     * every onNetworkQuality and shut down by stopCostAndTimer, so at most one billing schedule is
     * live.
     */
    public ScheduledThreadPoolExecutor costExecutor;
    /**
     * Main-looper handler used to defer finish and billing-failure work. onDestroy empties its
     * queue, so deferred finish calls do not run after destruction.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Comes from the strategy extra. When true, the reject button and any pause after the first
     * focus stop RtcController and finish at once, without going through rejectCall.
     */
    public boolean strategy = false;
    /**
     * Becomes true on the first focus gain and is never reset. Until then, onPause does nothing.
     */
    public boolean windowFocused = false;
    /**
     * Starts at zero and is overwritten with the RTC uid from onNetworkQuality.
     */
    public int remoteUserId = INITIAL_ZERO;

    /**
     * On API 33 and above the list has the three granular media read permissions plus microphone
     * and camera, five in all. Older levels get storage read and write plus microphone and camera,
     * four in all.
     */
    public final String[] permissions = Build.VERSION.SDK_INT >= 33 ? new String[] {
            permission.READ_MEDIA_IMAGES, permission.READ_MEDIA_AUDIO,
            permission.READ_MEDIA_VIDEO, permission.RECORD_AUDIO,
            permission.CAMERA
    } : new String[] {
            permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE,
            permission.RECORD_AUDIO,
            permission.CAMERA
    };

    /**
     * Profile loaded by InfoCache in initData. It stays null until that callback delivers a
     * non-null info.
     */
    public SessionInfo peerUser;
    public long callStartTime = 0;
    /**
     * Set by finish so that a pause during finishing does not move the task back or show the float
     * window.
     */
    public boolean finishing = false;
    /**
     * Guards startTimer. stopTimer leaves it true, so the chronometer is never restarted within
     * this activity instance.
     */
    public boolean timerStarted = false;
    /**
     * Set when the small-screen button must first open the float permission screen. The next
     * moveToBackOnPause consumes it and moves back without a float window.
     */
    public boolean pendingSmallScreen;

    /**
     * Registered with CallManager in initData and removed in onDestroy. Handlers that touch views
     * or show toasts switch to the UI thread with runOnUiThread before doing so.
     */
    public RtcEventAdapter rtcEventAdapter =
            new RtcEventAdapter() {

                @Override
                public void onCallRejected(String uid) {
                    runOnUiThread(
                            new Runnable() {

                                @Override
                                public void run() {


                                    // Only an outgoing call reacts, and only while the activity is
                                    // alive. It shows the reject toast, posts finish, then calls
                                    // play with PEER_REJECT.
                                    if (!isDestroyed()) {
                                        if (!SocialContactAudioActivity.this.callReceived) {
                                            ToastUtils.showShort(ResourceIds.StringIds.call_bill_reject);
                                            mainHandler.post(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            finish();
                                                        }
                                                    });
                                            RtcController.getInstance().play(RtcController.CallEndReason.PEER_REJECT);
                                        }
                                    }
                                }
                            });
                }

                @Override
                public void onUserLeft(String uid) {
                    runOnUiThread(
                            new Runnable() {

                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        // Same shape as onCallRejected, but with the busy toast
                                        // and PEER_BUSY; an incoming call ignores this event.
                                        if (!SocialContactAudioActivity.this.callReceived) {
                                            ToastUtils.showShort(ResourceIds.StringIds.call_bill_other_busy);
                                            mainHandler.post(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            finish();
                                                        }
                                                    });
                                            RtcController.getInstance().play(RtcController.CallEndReason.PEER_BUSY);
                                        }
                                    }
                                }
                            });
                }

                @Override
                public void onRemoteStatus(String uid, int event, int reason) {

                }

                @Override
                public void onCallEnded() {


                    runOnUiThread(
                            new Runnable() {

                                private void finishActivity() {
                                    RtcController.getInstance().stop();
                                    finish();
                                }

                                @Override
                                public void run() {
                                    // This handler has no isDestroyed check. An incoming call
                                    // shows call_bill_no_answer and an outgoing one call_timeout.
                                    // Both then call play with NO_RESPONSE and post
                                    // finishActivity, which stops RtcController before finishing.
                                    if (callReceived) {
                                        ToastHelper.show(ResourceIds.StringIds.call_bill_no_answer);
                                    } else {
                                        ToastHelper.show(
                                                ResourceIds.StringIds.call_timeout);
                                    }
                                    RtcController.getInstance().play(RtcController.CallEndReason.NO_RESPONSE);
                                    mainHandler.post(this::finishActivity);
                                }
                            });
                }

                @Override
                public void onChannelJoined(String uid) {
                    runOnUiThread(
                            new Runnable() {

                                private void finishActivity() {
                                    finish();
                                }

                                @Override
                                public void run() {
                                    // Only an incoming call ends here, with the call_end toast.
                                    // For an outgoing call this event does nothing.
                                    if (!isDestroyed() && callReceived) {
                                        ToastUtils.showShort(ResourceIds.StringIds.call_end);
                                        mainHandler.post(this::finishActivity);
                                        RtcController.getInstance().stop();
                                    }
                                }
                            });
                }

                @Override
                public void onRemoteVideoMuted(String uid) {
                    // The event is reported under the onCallEnd label. If the activity is still
                    // alive, it then shows other_hung_up, stops RtcController and posts finish.
                    EventReporter.reportEvent(
                            SocialContactAudioActivity.class.getSimpleName(),
                            "onCallEnd,!isDestroyed():" + !isDestroyed(),
                            88890,
                            "channelName:"
                                    + channelName
                                    + "----time:"
                                    + System.currentTimeMillis());
                    runOnUiThread(
                            new Runnable() {

                                private void finishActivity() {
                                    SocialContactAudioActivity.this.finish();
                                }

                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        ToastUtils.showShort(ResourceIds.StringIds.other_hung_up);
                                        mainHandler.post(this::finishActivity);
                                        RtcController.getInstance().stop();
                                    }
                                }
                            });
                }

                @Override
                public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
                    // Only reports an onLeaveChannel event with the current time; the stats object
                    // is not read.
                    EventReporter.reportEvent(
                            SocialContactAudioActivity.class.getSimpleName(),
                            "onLeaveChannel",
                            88890,
                            "" + "----time:" + System.currentTimeMillis());
                }

                @Override
                public void onNetworkQuality(int uid, int networkQuality) {
                    // Entry to the connected state, skipped once the activity is finishing or
                    // destroyed. The uid is stored before the view work is queued with
                    // runOnUiThread.
                    if (SocialContactAudioActivity.this != null
                            && !SocialContactAudioActivity.this.isFinishing()
                            && !SocialContactAudioActivity.this.isDestroyed()) {
                        remoteUserId = uid;
                        runOnUiThread(
                                new Runnable() {

                                    @Override
                                    public void run() {
                                        hideWaitingView();
                                        // startTimer is guarded by timerStarted, so a second
                                        // onNetworkQuality (e.g. after a rejoin) does not reset the
                                        // elapsed time.
                                        startTimer();
                                        // An outgoing call learns its channel name only now, from
                                        // callService.rtcChannelName. An incoming call already has
                                        // it from the rtc_channel_name extra.
                                        if (!callReceived) {
                                            channelName = callService.rtcChannelName;
                                        }

                                        if (costExecutor != null) {
                                            costExecutor.shutdownNow();
                                            costExecutor = null;
                                        }

                                        EventReporter.reportEvent(
                                                SocialContactAudioActivity.class.getSimpleName(),
                                                "onUserEnter",
                                                88890,
                                                "channelName:"
                                                        + channelName
                                                        + "----time:"
                                                        + System.currentTimeMillis());
                                        costExecutor = new ScheduledThreadPoolExecutor(2);

                                        ScheduledThreadPoolExecutor s = costExecutor;
                                        ReduceDiamondTask task = new ReduceDiamondTask(uid);
                                        // The first charge runs at once and later ones every 60000
                                        // ms. Example: a call lasting 2 minutes 30 seconds sends
                                        // charges at 0, 60 and 120 seconds, three in all.
                                        s.scheduleAtFixedRate(task, 0, 60000, TimeUnit.MILLISECONDS);

                                        // Switches the controls to the in-call layout: the cancel
                                        // and accept/reject rows are hidden, and the hang-up row
                                        // and small-screen button are shown.
                                        binding.llNotAccept.setVisibility(View.GONE);
                                        binding.llHangupNertc.setVisibility(View.VISIBLE);
                                        binding.lyAcceptReject.setVisibility(View.GONE);
                                        binding.ivScreenSmaller.setVisibility(View.VISIBLE);
                                        // Stops what play(RING) started in answerIncomingCall or
                                        // placeOutgoingCall, now that the peer is connected.
                                        RtcController.getInstance().stop();
                                    }
                                });
                    }
                }

                @Override
                public void onRemoteVideoState(int uid) {
                    // The event is reported as onUserLeave. Unlike onRemoteVideoMuted, it shows
                    // the toast, stops RtcController and posts finish without an isDestroyed
                    // check.
                    EventReporter.reportEvent(
                            SocialContactAudioActivity.class.getSimpleName(),
                            "onUserLeave",
                            88890,
                            "userId:" + uid + "----" + "time:" + System.currentTimeMillis());
                    runOnUiThread(
                            new Runnable() {

                                private void finishActivity() {
                                    SocialContactAudioActivity.this.finish();
                                }

                                @Override
                                public void run() {
                                    ToastUtils.showShort(ResourceIds.StringIds.other_hung_up);
                                    mainHandler.post(this::finishActivity);
                                    RtcController.getInstance().stop();
                                }
                            });
                }

                @Override
                public void onError(int uid) {

                    // The event is reported as onUserDisconnect and then handled like
                    // onRemoteVideoState: other_hung_up toast, stop, and a posted finish.
                    EventReporter.reportEvent(
                            SocialContactAudioActivity.class.getSimpleName(),
                            "onUserDisconnect",
                            88890,
                            "userId:" + uid + "----" + "time:" + System.currentTimeMillis());
                    runOnUiThread(
                            new Runnable() {

                                private void finishActivity() {
                                    SocialContactAudioActivity.this.finish();
                                }

                                @Override
                                public void run() {
                                    ToastUtils.showShort(ResourceIds.StringIds.other_hung_up);
                                    mainHandler.post(this::finishActivity);
                                    RtcController.getInstance().stop();
                                }
                            });
                }

                @Override
                public void onJoinResult(int err, String message, boolean isFatal) {
                    super.onJoinResult(err, message, isFatal);
                    // Only fatal join results end the screen, and finish is called directly on the
                    // callback's thread rather than posted.
                    if (isFatal) {
                        EventReporter.reportEvent(
                                SocialContactAudioActivity.class.getSimpleName(),
                                "onError,needFinish",
                                88890,
                                "errorCode:"
                                        + err
                                        + "------"
                                        + "errorMsg:"
                                        + message
                                        + "----"
                                        + "time:"
                                        + System.currentTimeMillis());
                        SocialContactAudioActivity.this.finish();
                    }
                }
            };

    /**
     * Entry point for an outgoing call. It passes the callee under CALL_OUT_USER_KEY and marks the
     * call as not received. The invite ids and strategy are left out, so readIntentExtras leaves
     * them null or false.
     */
    public static void launch(
            Context context, UnreadCountEvent info) {
        Intent intent = new Intent(context, SocialContactAudioActivity.class);
        intent.putExtra(CALL_OUT_USER_KEY, info);
        intent.putExtra("invent_call_received", false);
        context.startActivity(intent);
    }

    /**
     * Static bridges that AllowCallCallback and ReduceDiamondTask use to reach instance methods;
     * each only delegates.
     */
    public static void settleCallBillingStatic(SocialContactAudioActivity activity) {
        activity.settleCallBilling();
    }

    public static void rejectCallStatic(SocialContactAudioActivity activity) {
        activity.rejectCall();
    }

    public static void openDiamondRecharge(SocialContactAudioActivity activity) {
        activity.navigateToDiamond();
    }

    public static void hideCallingTip(SocialContactAudioActivity activity) {
        activity.hideWaitingView();
    }

    public static void stopCallTimersStatic(SocialContactAudioActivity activity) {
        activity.stopCostAndTimer();
    }

    public static void hangUpStatic(SocialContactAudioActivity activity) {
        activity.hangUp();
    }

    /**
     * Same effect as hideCallingTip: both only hide the loading indicator.
     */
    public static void refreshBase(SocialContactAudioActivity activity) {
        activity.hideWaitingView();
    }

    public static String getRequestId(SocialContactAudioActivity activity) {
        return activity.requestId;
    }

    public static String getChannelName(SocialContactAudioActivity activity) {
        return activity.channelName;
    }

    @Override
    public ChatAudioActivityBinding createBinding() {
        return ChatAudioActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * Disables the accept button and shows the loading indicator until AllowCallCallback answers.
     * That callback enables the button again only on failure.
     */
    private void onAcceptClick(View v) {
        v.setEnabled(false);
        showLoadingTip();

        EventReporter.reportEvent(
                SocialContactAudioActivity.class.getSimpleName(),
                "ivAcceptClick",
                88890,
                "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        // The allow check sends the caller's account id with the voiceChat type. AllowCallCallback
        // receives this activity both as the activity and as the context.
        ApiRepository.fetchBalance(
                this, new AllowCallRequest(fromAccountId, "voiceChat"), new AllowCallCallback(this, this, v));
    }

    /**
     * Reject button of an incoming call. Normally it rejects the invite. With strategy it only
     * stops RtcController and finishes.
     */
    private void onHangUpClick(View v) {
        if (strategy) {
            RtcController.getInstance().stop();
            finish();
            return;
        }
        rejectCall();
    }

    /**
     * Flips muted and applies the new value to the local audio stream. The icon follows the new
     * value, so the first tap mutes and shows chat_icon_mute.
     */
    private void onMuteClick(View v) {
        muted = !muted;
        callService.getRtcEngine().muteLocalAudioStream(muted);
        if(muted) {
            binding.ivAudioSwitch.setImageResource(ResourceIds.CommonIds.chat_icon_mute);
        } else {
            binding.ivAudioSwitch.setImageResource(ResourceIds.CommonIds.chat_icon_unmute);
        }
    }

    /**
     * hangUp only posts finish from its callback, so fetchData always runs with the current
     * channelName before the screen closes.
     */
    private void onDeclineClick(View v) {
        hangUp();

        RequestHelper.fetchData(channelName);
    }

    private void onCancelClick(View v) {
        cancelCall();
    }

    private void onSmallScreenClick(View v) {
        switchToSmallScreen(v);
    }

    /**
     * A confirmed exit stops billing and the chronometer before signalling. It then hangs up an
     * incoming call or cancels an outgoing one, and both paths end in finish.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        stopCostAndTimer();

        EventReporter.reportEvent(
                SocialContactAudioActivity.class.getSimpleName(),
                "showExitDialog,stopConsume",
                88890,
                "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        RtcController.getInstance().stop();
        if (callReceived) {
            hangUp();
        } else {
            cancelCall();
        }
    }

    /**
     * Cancelling only dismisses the dialog; the call goes on.
     */
    public static void onExitCancelled(DialogInterface dialog, int which) {
    }

    /**
     * Must run after readIntentExtras, because each branch here reads fields that method fills.
     */
    public final void initData() {
        callService = CallManager.getInstance();
        // Covers an uninitialized RTC layer, a null CallManager instance or a missing engine. Any
        // of them removes the task before a listener is registered, using finishAndClearTask so
        // finish, which uses the engine, is not reached.
        if (!CallManager.getInstance().isRtcInitialized() || callService == null
                || callService.getRtcEngine() == null) {
            try {
                finishAndClearTask();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The listener is registered before permissions are requested, so SDK events reach this
        // screen even while the permission dialog is showing.
        callService.addCallStateListener(rtcEventAdapter);
        binding.ivAudioSwitch.setOnClickListener(this::onMuteClick);
        binding.ivHangup.setOnClickListener(this::onDeclineClick);
        // An outgoing call with a callee shows only the cancel row. An incoming call with all
        // three invite ids shows accept and reject. If neither holds, the layout keeps its default
        // visibility.
        if (!callReceived && outCallUser != null) {
            binding.tvName.setText(outCallUser.nickname);
            binding.llNotAccept.setVisibility(View.VISIBLE);
            binding.lyAcceptReject.setVisibility(View.GONE);
            binding.llNotAccept.setOnClickListener(this::onCancelClick);
        } else if (!TextUtils.isEmpty(requestId)
                && !TextUtils.isEmpty(fromAccountId)
                && !TextUtils.isEmpty(channelId)) {
            binding.llNotAccept.setVisibility(View.GONE);
            binding.lyAcceptReject.setVisibility(View.VISIBLE);
        }

        // Collects each permission from the list that is not yet granted. If any is missing, the
        // call is not started here but from onPermissionGranted.
        List<String> ungrantedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (!PermissionRequester.with(this).isGranted(permissions[i])) {
                ungrantedPermissions.add(permissions[i]);
            }
        }

        if (ungrantedPermissions.size() != 0) {
            PermissionRequester.with(this).request(ungrantedPermissions.toArray(new String[0]));
        } else {
            if (callReceived) {
                answerIncomingCall();
            } else {
                placeOutgoingCall();
            }
        }

        // The caption uses invite_you_audio for an incoming call and invite_for_answer for an
        // outgoing one; startTimer hides it once the call connects.
        if (callReceived) {
            binding.tvInvite.setText(ResourceIds.StringIds.invite_you_audio);
        } else {
            binding.tvInvite.setText(ResourceIds.StringIds.invite_for_answer);
        }

        // Chooses whose profile to load. Example: an outgoing callee with accountId a1 and an
        // empty raccId loads a1. An incoming invite with an empty fromRaccId and fromAccountId b2
        // loads b2.
        String raccId = null;
        if (outCallUser != null && !TextUtils.isEmpty(outCallUser.accountId)) {
            if (!TextUtils.isEmpty(outCallUser.raccId)) {
                raccId = outCallUser.raccId;
            } else {
                raccId = outCallUser.accountId;
            }
        } else if (!TextUtils.isEmpty(fromRaccId)) {
            raccId = fromRaccId;
        } else {
            raccId = fromAccountId;
        }

        InfoCache.getInstance()
                .loadInfo(
                        raccId,
                        this,
                        this,
                        new InfoCache.InfoCallback() {
                            @Override
                            public void onLoaded(SessionInfo info) {
                                // A null info leaves the screen as it is, so an outgoing call
                                // keeps the callee nickname set above in tvName.
                                if (info != null) {
                                    peerUser = info;

                                    ImageLoader.withFragmentActivity(SocialContactAudioActivity.this)
                                            .load(
                                                    peerUser.getAvatar())
                                            .apply(PlaceholderOptions.getChatBackgroundPlaceholder())
                                            .into(binding.ivIconNertcBg);

                                    ImageLoader.withFragmentActivity(SocialContactAudioActivity.this)
                                            .load(peerUser.getIconUrl())
                                            .apply(PlaceholderOptions.getGenderAvatarPlaceholder(peerUser.getGender()))
                                            .into(binding.ivIconNertc);

                                    binding.tvName.setText(peerUser.getName());
                                    binding.tvGender.setText(peerUser.getAge() + "");
                                    // The distance and location rows collapse when empty, and
                                    // location falls back to region when the location string is
                                    // empty.
                                    if (!TextUtils.isEmpty(peerUser.getDistance())) {
                                        binding.tvDistance.setVisibility(View.VISIBLE);
                                        binding.tvDistance.setText(
                                                getString(
                                                        ResourceIds.StringIds._km,
                                                        peerUser.getDistance()));
                                    } else {
                                        binding.tvDistance.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(peerUser.getLocation())) {
                                        binding.tvLocation.setVisibility(View.VISIBLE);
                                        binding.tvLocation.setText(
                                                peerUser.getLocation());
                                    } else if (!TextUtils.isEmpty(peerUser.getRegion())) {
                                        binding.tvLocation.setVisibility(View.VISIBLE);
                                        binding.tvLocation.setText(
                                                peerUser.getRegion());
                                    } else {
                                        binding.tvLocation.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });

        binding.ivScreenSmaller.setOnClickListener(this::onSmallScreenClick);
    }

    /**
     * Cancels the outgoing invite. Success, failure and exception differ only in the reported
     * label; each stops RtcController and calls finish directly inside the callback.
     */
    public final void cancelCall() {
        EventReporter.reportEvent(
                SocialContactAudioActivity.class.getSimpleName(),
                "cancel",
                88890,
                "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        callService.cancelCall(
                new RequestCallback<Void>() {

                    @Override
                    public void onSuccess(Void param) {
                        EventReporter.reportEvent(
                                SocialContactAudioActivity.class.getSimpleName(),
                                "cancel,onSuccess",
                                88890,
                                "channelName:"
                                        + channelName
                                        + "----time:"
                                        + System.currentTimeMillis());
                        RtcController.getInstance().stop();
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        EventReporter.reportEvent(
                                SocialContactAudioActivity.class.getSimpleName(),
                                "cancel,onFailed",
                                88890,
                                "channelName:"
                                        + channelName
                                        + "----time:"
                                        + System.currentTimeMillis());
                        RtcController.getInstance().stop();
                        finish();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        EventReporter.reportEvent(
                                SocialContactAudioActivity.class.getSimpleName(),
                                "cancel,onException",
                                88890,
                                "channelName:"
                                        + channelName
                                        + "----time:"
                                        + System.currentTimeMillis());
                        Logger.log(TAG, "cancel Failed");
                        RtcController.getInstance().stop();
                        finish();
                    }
                });
    }

    /**
     * Runs only after every permission is granted, so until then the accept and reject buttons
     * have no listener from this class. The inviteBuilder built here is reused by rejectCall and
     * settleCallBilling.
     */
    public final void answerIncomingCall() {
        RtcController.getInstance().play(RtcController.CallEndReason.RING);
        inviteBuilder = new InviteParamBuilder(channelId, fromAccountId, requestId);
        CallManager.getInstance().setExtraInfo(fromRaccId);

        binding.ivAccept.setOnClickListener(this::onAcceptClick);
        binding.ivReject.setOnClickListener(this::onHangUpClick);
    }

    public final void placeOutgoingCall() {
        RtcController.getInstance().play(RtcController.CallEndReason.RING);
        String myAccId = SessionManager.getInstance().getImAccount();

        CallManager.getInstance().setAudioExtraInfo(outCallUser.raccId);
        // The own numeric user id, the RTC uid, is cast from its stored type to int for the call.
        int myUid = (int) SessionManager.getInstance().getUser().getTimestamp();

        // Here raccId holds a display name: the callee's remark, or the nickname when the remark
        // is empty. It is passed after the callee's raccId.
        String raccId;
        if (!TextUtils.isEmpty(outCallUser.remark)) {
            raccId = outCallUser.remark;
        } else {
            raccId = outCallUser.nickname;
        }

        EventReporter.reportEvent(
                SocialContactAudioActivity.class.getSimpleName(),
                "callOut",
                88890,
                "" + "----time:" + System.currentTimeMillis());

        // Starts the audio call with the own IM account, the callee account, the own uid and the
        // callee's extra and raccId.
        callService.startCall(
                ChannelType.AUDIO,
                myAccId,
                outCallUser.accountId,
                myUid,
                outCallUser.extra,
                outCallUser.raccId,
                raccId,
                new RequestCallback<Void>() {

                    @Override
                    public void onSuccess(Void param) {

                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
    }

    /**
     * Checks the whole list again rather than the array it receives, so the call starts only once
     * the last missing permission is granted; a partial grant leaves the screen waiting.
     */
    @Override
    public void onPermissionGranted(@NonNull String[] permission) {
        super.onPermissionGranted(permission);
        List<String> ungrantedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (!PermissionRequester.with(this).isGranted(permissions[i])) {
                ungrantedPermissions.add(permissions[i]);
            }
        }

        if (ungrantedPermissions.size() == 0) {
            if (callReceived) {
                answerIncomingCall();
            } else {
                placeOutgoingCall();
            }
        }
    }

    /**
     * A declined permission hangs up the channel, and the hangUp callback then finishes the
     * activity.
     */
    @Override
    public void onPermissionDeclined(@NonNull String[] permission) {
        super.onPermissionDeclined(permission);
        hangUp();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it opens the confirm dialog.
        showExitDialog();
    }

    /**
     * Missing extras become false for the booleans and null for the strings and outCallUser.
     */
    public final void readIntentExtras() {
        Intent receivedIntent = getIntent();

        callReceived = receivedIntent.getBooleanExtra("invent_call_received", false);
        channelName = receivedIntent.getStringExtra("rtc_channel_name");
        channelId = receivedIntent.getStringExtra("invent_channelId");
        fromAccountId = receivedIntent.getStringExtra("invent_fromAccountId");
        requestId = receivedIntent.getStringExtra("invent_requestId");
        fromRaccId = receivedIntent.getStringExtra("invent_from_raccid");
        outCallUser =
                (UnreadCountEvent) receivedIntent.getSerializableExtra(CALL_OUT_USER_KEY);
        strategy = receivedIntent.getBooleanExtra("strategy", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // callService is still null here, so the early exit uses finishAndClearTask, since the
        // overridden finish dereferences callService.
        if (!CallManager.getInstance().isRtcInitialized()) {
            try {
                finishAndClearTask();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        Window window = getWindow();
        // Lets the call screen show over the lock screen, dismiss the keyguard and turn the
        // display on.
        int flags =
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        window.addFlags(flags);

        // From API 28 on, the window's cutout mode is set through DisplayCutoutHelper before the
        // window goes fullscreen.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayCutoutHelper.setCutoutMode(params, 1);
            getWindow().setAttributes(params);
        }

        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        CallEngineHelper.getInstance().reset();
        // AppConfig.enabled stays false while this screen lives, and onDestroy sets it back to
        // true.
        AppConfig.enabled = false;
        // readIntentExtras must come before initData, which branches on the fields it fills.
        readIntentExtras();
        initData();

        // Reports each lifecycle event by name with the current time; the observer does nothing
        // else.
        getLifecycle()
                .addObserver(
                        new LifecycleEventObserver() {
                            @Override
                            public void onStateChanged(
                                    @NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {

                                EventReporter.reportEvent(
                                        SocialContactAudioActivity.class.getSimpleName(),
                                        event + "",
                                        88890,
                                        "time:" + System.currentTimeMillis());
                            }
                        });
    }

    /**
     * Teardown stops RtcController and billing, and clears queued handler work so posted finish
     * calls do not run later. It dismisses the videoFloat window, clears ActivityTracker, detaches
     * rtcEventAdapter, then leaves the signal and RTC channels with a null callback, so no result
     * is awaited.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        RtcController.getInstance().stop();
        CallEngineHelper.getInstance().reset();
        stopCostAndTimer();

        mainHandler.removeCallbacksAndMessages(null);

        ChatKit.dismiss("videoFloat");

        ActivityTracker.getInstance().clear();

        AppConfig.enabled = true;
        CallManager.getInstance().removeCallStateListener(rtcEventAdapter);
        CallManager.getInstance().leaveSignalAndRtcChannel(null);

    }

    @Override
    public void onPause() {
        super.onPause();

        // With strategy, any pause after the first focus ends the call. Otherwise the task is sent
        // back, and possibly floated, unless finish has already run.
        if (windowFocused && strategy) {
            RtcController.getInstance().stop();
            finish();
            return;
        }

        if (!finishing && windowFocused) {
            moveToBackOnPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!windowFocused) {
            this.windowFocused = hasFocus;
        }
    }

    /**
     * Clears ActivityTracker, then finishes the activity and removes its whole task.
     */
    public void finishAndClearTask() {
        ActivityTracker.getInstance().clear();
        finishAndRemoveTask();
    }

    /**
     * Every finish call lands here. It turns off the join and active flags on callService, sets
     * finishing, closes the float window tagged videoFloat, leaves the RTC channel when an engine
     * exists, and removes the task.
     */
    @Override
    public void finish() {
        callService.setJoinAllowed(false);
        callService.setCallActive(false);
        finishing = true;
        ChatKit.dismiss("videoFloat");

        if (callService.getRtcEngine() != null) {
            EventReporter.reportEvent(
                    SocialContactAudioActivity.class.getSimpleName(),
                    "finish,leaveChannel()",
                    88890,
                    "channelName:" + channelName + "----time:" + System.currentTimeMillis());
            callService.getRtcEngine().leaveChannel();
        }
        finishAndClearTask();
    }

    /**
     * Three cases. A pending small-screen request moves back, tracks this class and clears the
     * flag. With float permission it moves back and shows the float window. Without it, it moves
     * back and tracks this class.
     */
    public final void moveToBackOnPause() {
        EventReporter.reportEvent(
                SocialContactAudioActivity.class.getSimpleName(),
                "" + "toBack,isQuest" + pendingSmallScreen,
                88890,
                "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        if (pendingSmallScreen) {

            moveTaskToBack(true);
            ActivityTracker.getInstance().track(SocialContactAudioActivity.class);
            pendingSmallScreen = false;
        } else {
            if (FloatPermissionChecker.hasPermission(SocialContactAudioActivity.this)) {
                moveTaskToBack(true);

                showFloatWindow();
            } else {
                moveTaskToBack(true);
                ActivityTracker.getInstance().track(SocialContactAudioActivity.class);
            }
        }
    }

    /**
     * Clears ActivityTracker and shows a draggable window whose ll_in root calls bringToFront when
     * tapped. Its videoFloat tag is what finish and onDestroy dismiss.
     */
    public final void showFloatWindow() {
        ActivityTracker.getInstance().clear();

        ChatKit.with(SocialContactAudioActivity.this)
                .setLayout(
                        ResourceIds.LayoutIds.chat_float_audio,
                        new LayoutInflatedListener() {

                            @Override
                            public void onInflated(View layoutView) {

                                LinearLayout llRoot = layoutView.findViewById(ResourceIds.ViewIds.ll_in);

                                llRoot.setOnClickListener(
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                bringToFront();
                                            }
                                        });
                            }
                        })
                .setShowPattern(ShowMode.ALL_TIME)
                .setSidePattern(SideMode.RESULT_HORIZONTAL)
                .setTag("videoFloat")
                .setDragEnable(true)
                .hasEditText(false)
                .setLocation(0, 200)
                .setGravity(8388629, 0, 200)
                .setMatchParent(false, false)
                .setAnimator(new FloatAnimator())
                .setDisplayHeight(new FloatDisplayHeight())
                .setFilter(
                        SocialContactAudioActivity.class,
                        SocialContactVideoActivity.class)
                .registerCallbacks(
                        new FloatCallbacks() {
                            @Override
                            public void onTouchEvent(@NotNull View view, @NotNull MotionEvent event) {
                            }

                            @Override
                            public void onShow(@NotNull View view) {
                            }

                            @Override
                            public void onHide(@NotNull View view) {
                            }

                            @Override
                            public void dismiss() {
                            }

                            @Override
                            public void onCreateResult(boolean isDismiss, @org.jetbrains.annotations.Nullable String type, @org.jetbrains.annotations.Nullable View view) {
                            }

                            @Override
                            public void onDrag(@NotNull View view, @NotNull MotionEvent event) {

                            }

                            @Override
                            public void onDragEnd(@NotNull View view) {

                            }
                        })
                .show();
    }

    public final void bringToFront() {
        EventReporter.reportEvent(
                SocialContactAudioActivity.class.getSimpleName(),
                "moveToFront",
                88890,
                "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Asks for as many running tasks as the platform reports, then moves the first one
            // whose base activity is this class to the front; if none matches, nothing happens.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
            if (tasks != null && !tasks.isEmpty()) {
                for (ActivityManager.RunningTaskInfo task : tasks) {
                    if (task.baseActivity != null
                            && TextUtils.equals(
                                    SocialContactAudioActivity.class.getName(),
                                    task.baseActivity.getClassName())) {
                        am.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Without float permission, the flag is set before SmallScreenPermissionActivity starts, so
     * the pause caused by that screen takes the pendingSmallScreen branch in moveToBackOnPause.
     */
    public final void switchToSmallScreen(View view) {
        EventReporter.reportEvent(
                SocialContactAudioActivity.class.getSimpleName(),
                "onSmallClick",
                88890,
                "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        if (FloatPermissionChecker.hasPermission(SocialContactAudioActivity.this)) {
            moveTaskToBack(true);
            showFloatWindow();
        } else {
            pendingSmallScreen = true;
            SmallScreenPermissionActivity.start(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(ChannelHangUpEvent event) {
        // Reacts only when the event's channelId matches this invite, ignoring case. An outgoing
        // call has a null channelId and so ignores this event.
        if (channelId != null && channelId.equalsIgnoreCase(event.channelId)) {
            RtcController.getInstance().stop();
            hangUp();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(HangUpEvent event) {
        // Unlike the channel event, this hang-up is unconditional, and it stops billing and the
        // chronometer before hanging up.
        RtcController.getInstance().stop();
        stopCostAndTimer();
        EventReporter.reportEvent(
                SocialContactAudioActivity.class.getSimpleName(),
                "onHangUpEvent,stopConsume",
                88890,
                "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        hangUp();
    }

    /**
     * Hangs up the current channel. Success, failure and exception each report their own label and
     * then post finish, so the screen closes whatever the outcome.
     */
    public final void hangUp() {
        EventReporter.reportEvent(
                SocialContactAudioActivity.class.getSimpleName(),
                "hungUpAndFinish",
                88890,
                "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        CallManager.getInstance()
                .hangupCurrentChannel(
                        new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                EventReporter.reportEvent(
                                        SocialContactAudioActivity.class.getSimpleName(),
                                        "hungUpAndFinish,onSuccess",
                                        88890,
                                        "channelName:"
                                                + channelName
                                                + "----time:"
                                                + System.currentTimeMillis());
                                // finish is posted to mainHandler, so it runs on the main thread
                                // whichever thread delivers this result.
                                mainHandler.post(this::finishF);
                            }

                            private void finishF() {
                                finish();
                            }

                            @Override
                            public void onFailed(int code) {
                                EventReporter.reportEvent(
                                        SocialContactAudioActivity.class.getSimpleName(),
                                        "hungUpAndFinish,onFailed",
                                        88890,
                                        "channelName:"
                                                + channelName
                                                + "----time:"
                                                + System.currentTimeMillis());
                                Logger.log(TAG, "error when hangup code = " + code);
                                mainHandler.post(this::finishE);
                            }

                            private void finishE() {
                                finish();
                            }

                            @Override
                            public void onException(Throwable exception) {
                                EventReporter.reportEvent(
                                        SocialContactAudioActivity.class.getSimpleName(),
                                        "hungUpAndFinish,onException",
                                        88890,
                                        "channelName:"
                                                + channelName
                                                + "----time:"
                                                + System.currentTimeMillis());
                                Logger.log(TAG, "onException when hangup");
                                mainHandler.post(this::finishD);
                            }

                            private void finishD() {
                                finish();
                            }
                        });
    }

    /**
     * Accepts the invite with inviteBuilder, the invite ids, an empty string, the own uid and
     * fromRaccId, then ends the screen whatever the result. The status listener is notified with
     * uid zero on success, on exception, and on failure unless the code is -10.
     */
    public final void settleCallBilling() {
        InviteParamBuilder builder = inviteBuilder;

        callService.acceptCall(
                builder,
                channelId,
                channelName,
                "",
                (int) SessionManager.getInstance().getUser().getTimestamp(),
                fromRaccId,
                new RequestCallback<Void>() {

                    @Override
                    public void onSuccess(Void param) {
                        callService
                                .getStatusListener()
                                .notifyStatus(
                                        ChannelType.AUDIO,
                                        fromAccountId,
                                        INITIAL_ZERO,
                                        fromRaccId);
                        mainHandler.post(this::finishAfterEnd);
                    }

                    private void finishAfterEnd() {
                        ToastUtils.showShort(ResourceIds.StringIds.call_end);
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Example: code -10 skips both the status notification and the call_end
                        // toast and only finishes; any other code notifies, shows the toast and
                        // finishes.
                        if (code != -10) {
                            callService
                                    .getStatusListener()
                                    .notifyStatus(
                                            ChannelType.AUDIO,
                                            fromAccountId,
                                            INITIAL_ZERO,
                                            fromRaccId);

                            mainHandler.post(() -> showEnd());
                        }
                        mainHandler.post(this::finishOnly);
                    }

                    private void finishOnly() {
                        finish();
                    }

                    private static void showEnd() {
                        ToastUtils.showShort(ResourceIds.StringIds.call_end);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callService
                                .getStatusListener()
                                .notifyStatus(
                                        ChannelType.AUDIO,
                                        fromAccountId,
                                        INITIAL_ZERO,
                                        fromRaccId);
                        mainHandler.post(this::finishWithEnd);
                    }

                    private void finishWithEnd() {
                        ToastUtils.showShort(ResourceIds.StringIds.call_end);
                        finish();
                    }
                });
    }

    public final void startTimer() {
        if (timerStarted) return;
        timerStarted = true;
        binding.tvInvite.setVisibility(View.GONE);
        binding.cRecordNertc.setVisibility(View.VISIBLE);
        // Setting the base to the current elapsedRealtime makes the chronometer count from zero at
        // the first onNetworkQuality.
        binding.cRecordNertc.setBase(SystemClock.elapsedRealtime());
        binding.cRecordNertc.start();
    }

    public final void stopTimer() {
        // Stops the display only; timerStarted stays true.
        binding.cRecordNertc.stop();
    }

    /**
     * shutdownNow also interrupts a charge in progress. Setting the field to null lets a later
     * onNetworkQuality create a fresh executor.
     */
    public final void stopCostAndTimer() {
        if (costExecutor != null) {
            costExecutor.shutdownNow();
            costExecutor = null;
        }
        stopTimer();
    }

    /**
     * Receives the result of the leave in leaveAndFinish and only logs it; leaveAndFinish calls
     * finish without waiting for it.
     */
    private class LeaveOnRejectCallback implements RequestCallback<Void> {

        @Override
        public void onSuccess(Void param) {
            Logger.log(TAG, "finishOnFailed leave onSuccess");
        }

        @Override
        public void onFailed(int code) {
            Logger.log(TAG, "finishOnFailed leave onFailed code = " + code);
        }

        @Override
        public void onException(Throwable exception) {
            Logger.log(TAG, "finishOnFailed leave onException");
        }
    }

    /**
     * Rejects the incoming invite and stops RtcController right after sending, without waiting for
     * the reply. Within this method the screen closes only through leaveAndFinish, on an exception
     * or on failure codes 10404, 10408, 10409 and 10201. Code 408 only shows the timeout toast,
     * and other codes are only logged.
     */
    public final void rejectCall() {
        EventReporter.reportEvent(
                SocialContactAudioActivity.class.getSimpleName(),
                "userReject",
                88890,
                "channelName:" + channelName + "----time:" + System.currentTimeMillis());
        callService.rejectInviteWithInfo(
                inviteBuilder,
                fromRaccId,
                new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {

                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.log(TAG, "reject failed error code = " + code);
                        if (code == 408) {
                            ToastUtils.showShort(ResourceIds.StringIds.call_timeout);
                        } else {
                            Logger.log(TAG, "Reject failed:" + code);
                            if (code == 10404 || code == 10408 || code == 10409 || code == 10201) {
                                leaveAndFinish();
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Logger.log(TAG, "reject failed onException");
                        leaveAndFinish();
                    }
                });
        RtcController.getInstance().stop();
    }

    public final void leaveAndFinish() {
        // An exception from the leave call is caught and printed, so finish still runs.
        try {
            callService.leaveSignalAndRtcChannel(new LeaveOnRejectCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(ResourceIds.StringIds.tips));
        builder.setMessage(getString(ResourceIds.StringIds.confirm_hung_up));
        builder.setPositiveButton(
                getString(ResourceIds.StringIds.Confirm), (dialog, which) -> onExitConfirmed(dialog, which));

        builder.setNegativeButton(
                getString(ResourceIds.StringIds.common_cancel), (dialog, which) -> onExitCancelled(dialog, which));

        builder.show();
    }

    public final void showLoadingTip() {
        // The same progress bar is shown on accept and hidden by AllowCallCallback, refreshBase
        // and onNetworkQuality.
        binding.pbNertcLoading.setVisibility(View.VISIBLE);
    }

    public final void navigateToDiamond() {
        // Opens the diamond route with this activity as the navigation context; AllowCallCallback
        // uses it when an allowed call has no balance.
        RouterHelper.getInstance().build("/user/login/diamond/activity").navigation(this);
    }

    public final void hideWaitingView() {
        binding.pbNertcLoading.setVisibility(View.GONE);
    }

    /**
     * Charges one period of the call with the uid from onNetworkQuality; the channel name is read at
     * run time from the activity field.
     */
    public class ReduceDiamondTask implements Runnable {
        /**
         * Holds the int RTC uid from onNetworkQuality, widened to long.
         */
        public long userId;

        public ReduceDiamondTask(long userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            DiamondCostRequest req = new DiamondCostRequest();
            req.type = "voiceChat";
            req.userId = userId;
            req.channelName = channelName;
            EventReporter.reportEvent(
                    SocialContactAudioActivity.class.getSimpleName(),
                    "ReduceDiamondRunable,ApiChatImpl.costDiamonds----pre",
                    88890,
                    "channelName:" + channelName + "---time:" + System.currentTimeMillis());
            // A successful charge only reports; the schedule keeps running until stopCostAndTimer.
            ApiRepository.fetchRecord(
                    SocialContactAudioActivity.this,
                    req,
                    new DefaultCallback<ApiResponse<RecentContactItem>>(SocialContactAudioActivity.this) {

                        @Override
                        public void onSuccess(Response<ApiResponse<RecentContactItem>> response) {
                            super.onSuccess(response);
                            EventReporter.reportEvent(
                                    SocialContactAudioActivity.class.getSimpleName(),
                                    "ReduceDiamondRunable,ApiChatImpl.costDiamonds---success",
                                    88890,
                                    "channelName:"
                                            + channelName
                                            + "---time:"
                                            + System.currentTimeMillis());
                        }

                        @Override
                        public void onFailure(int code, String error) {
                            super.onFailure(code, error);
                            EventReporter.reportEvent(
                                    SocialContactAudioActivity.class.getSimpleName(),
                                    "ReduceDiamondRunable,stopConsume,pre",
                                    88890,
                                    "channelName:"
                                            + channelName
                                            + "----time:"
                                            + System.currentTimeMillis());
                            mainHandler.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            EventReporter.reportEvent(
                                                    SocialContactAudioActivity.class.getSimpleName(),
                                                    "ReduceDiamondRunable,stopConsume",
                                                    88890,
                                                    "channelName:"
                                                            + channelName
                                                            + "----time:"
                                                            + System.currentTimeMillis());
                                            if (!isFinishing() && !isDestroyed()) {
                                                if (9 == code) {
                                                    ToastHelper.show(
                                                            ResourceIds.StringIds.diamonds_not_enough);
                                                } else if (35 == code) {
                                                    ToastHelper.show(ResourceIds.StringIds.vip_expired);
                                                }
                                                stopCallTimersStatic(SocialContactAudioActivity.this);
                                                hangUpStatic(SocialContactAudioActivity.this);
                                            }
                                        }
                                    });
                        }
                    });
        }
    }
}
