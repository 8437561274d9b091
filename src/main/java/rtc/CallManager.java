/*
 * Runs one-to-one audio and video calls by pairing a signalling channel, which carries invite,
 * accept, reject, cancel and close, with an RtcEngine media channel, and tracks progress in the
 * static callStatus: idle, then outgoing or incoming, then connected, and back to idle through
 * resetCallState. An outgoing call goes from startCall to channel create, then joinChannelForCall,
 * then sendInvite; when the peer's ACCEPT reaches handleImEvent through onlineObserver, a token is
 * fetched and the RTC channel is joined. An incoming INVITE is stored, starts the ring timer and
 * is shown to listeners; acceptCall then fetches a token and joins RTC while it accepts the
 * signalling invite. Remote-join events move the call to connected, and hangup, cancel and timeout
 * paths write call-record messages through callStatusListener and sendCallMessage. init must run
 * before any call so that the engine, video config and event observer exist.
 */
package rtc;

import app.api.ApiRepository;
import app.chat.ChatMessageSender;
import app.core.EventReporter;
import app.core.SessionManager;
import app.rtc.CallStatusListener;
import app.rtc.LogFiles;
import app.rtc.RtcEventAdapter;
import app.rtc.RtcEventDispatcher;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.welrovik.module_base.MyApplication;
import com.welrovik.module_common.api.DefaultCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.share.AppConstants;

import utils.Logger;
import util.NetworkUtils;

import request.TokenRequest;

import json.JsonUtils;

import res.R;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

import model.TokenData;

import response.ApiResponse;

import signal.BusyCustomInfo;
import signal.InviteCustomInfo;

public class CallManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile CallManager instance;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_INCOMING = 1;
    public static final int STATUS_OUTGOING = 2;
    public static final int STATUS_CONNECTED = 3;
    /**
     * Static and shared by every path here; it holds one of the STATUS_* values and decides which
     * branch cancel, hangup, timeout and the RTC callbacks take.
     */
    public static int callStatus = STATUS_IDLE;
    /**
     * Put into the reject custom info when a second invite arrives during a call; the caller side
     * spots busy by a substring match on the raw custom info.
     */
    public static final String BUSY_TAG = "i_am_busy";
    public static final int NO_ERROR_CODE = 0;
    public static final String SDK_VERSION = "1.2.0";
    /**
     * Ring timeout in milliseconds (30 seconds); it is the starting value of ringTimeoutMs.
     */
    public static final int DEFAULT_TIMEOUT_MS = 30000;


    /**
     * At most one ring timer runs at a time: startTimeoutTimer cancels the old one, and
     * onUserJoined, destroyRtcEngine and the timer's own onTick cancel it when ringing ends.
     */
    public CountDownTimer timeoutTimer;

    public static final String TAG = "RTCCoreImpl";
    /**
     * On outgoing calls this holds the callee's userId, which is later passed as the account for
     * call-record messages; the timeout and resetCallState clear it.
     */
    public String channelName;

    /**
     * Type of the current call; the timeout and cancel paths use it to pick audioExtra or
     * videoExtra.
     */
    public ChannelType channelType;

    /**
     * Signalling channel id; set on create or on an incoming invite, and cleared when a close or
     * leave returns 200 or a matching CLOSE event arrives.
     */
    public String channelId;
    /**
     * The pending incoming invite; hangup and handleInvite rebuild reject or replay parameters
     * from its channel id, sender and request id.
     */
    public InvitedEvent invitedEvent;
    /**
     * RTC media channel name: generated from the two uids on outgoing calls, read from the invite
     * custom info on incoming ones, and sent with every token request.
     */
    public String rtcChannelName;
    public String token;

    public RtcEngine rtcEngine;
    /**
     * Uid read from the invite custom info; startCall sets it to 0, and sendCallMessage,
     * cancelCall and onUserOffline act only when it is 0.
     */
    public int peerUid;
    public boolean rtcInitialized;
    public String audioExtra;
    public String videoExtra;
    /**
     * Set once the remote user joins an outgoing call; after that, cancelCall turns into a hangup
     * of the current channel.
     */
    public boolean handleUserAccepted = false;
    /**
     * Checked after the token arrives in joinRtcChannelAfterToken; false cancels the call instead
     * of joining. startCall sets it back to true.
     */
    public boolean joinAllowed = true;
    /**
     * Set when the signalling accept fails, so a token that arrives later aborts with -10 instead
     * of joining RTC.
     */
    public boolean acceptFailed = false;
    /**
     * Checked when acceptCall's token arrives; false cancels instead of joining.
     */
    public boolean callActive = true;
    /**
     * Countdown length used by startTimeoutTimer.
     */
    public long ringTimeoutMs = DEFAULT_TIMEOUT_MS;
    public String extraInfo;
    public String rejectInfo;

    public VideoConfig videoConfig;

    /**
     * Passes on only events whose channel status is NORMAL and whose custom info contains
     * "callRtcType"; everything else is logged or dropped. initRtcEngine registers it and
     * destroyRtcEngine unregisters it.
     */
    public Observer<ChannelCommonEvent> onlineObserver = new Observer<ChannelCommonEvent>() {
        @Override
        public void onEvent(ChannelCommonEvent event) {
            String customInfo = event.getCustomInfo();
            if (event.getChannelBaseInfo().getChannelStatus() == ChannelStatus.NORMAL) {
                if (customInfo != null && customInfo.contains("callRtcType")) {
                    handleImEvent(event);
                }
            } else {
                Logger.debug(TAG, "this event is INVALID and cancel eventType = 0 " + event.getEventType());
            }
        }
    };

    /**
     * Default listener: each end-of-call outcome becomes a call-record message whose status is
     * hangup 2, rejected 3, cancelled 4 and busy 5, always with extraFlag 0.
     */
    public CallStatusListener callStatusListener = new CallStatusListener() {
        @Override
        public void onPeerBusy(ChannelType channelType, String channelId, int peerUid, String extra) {
            sendCallMessage(channelType, channelId, 5, peerUid, 0, extra);
        }

        @Override
        public void onPeerCancelled(ChannelType channelType, String channelId, int peerUid, String extra) {
            sendCallMessage(channelType, channelId, 4, peerUid, 0, extra);
        }

        @Override
        public void onPeerHangup(ChannelType channelType, String channelId, int peerUid, String extra) {
            sendCallMessage(channelType, channelId, 2, peerUid, 0, extra);
        }

        @Override
        public void onPeerRejected(ChannelType channelType, String channelId, int peerUid, String extra) {
            sendCallMessage(channelType, channelId, 3, peerUid, 0, extra);
        }

    };

    /**
     * Engine callbacks: they forward media events to callStateHandler, renew tokens and drive the
     * move to the connected state.
     */
    public IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // A successful local join goes to the dispatcher's onRemoteStatus with the channel,
            // uid and elapsed time.
            callStateHandler.onRemoteStatus(channel, uid, elapsed);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            callStateHandler.onRtcStats(stats);
        }

        @Override
        public void onRequestToken() {
            // Fetches a fresh token for the current rtcChannelName and hands it to renewToken; on
            // failure only DefaultCallback's own handling runs, so the engine keeps its old token.
            ApiRepository.fetchItemById(new
                            TokenRequest(rtcChannelName),
                    new DefaultCallback<ApiResponse<TokenData>>(MyApplication.getContext()) {
                        @Override
                        public void onSuccess
                                (retrofit2.Response<ApiResponse<TokenData>> response) {
                            super.onSuccess(response);
                            rtcEngine.renewToken(response.body().getData().token);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            super.onFailure(code, msg);
                        }
                    });
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {

            // Same renewal as onRequestToken, triggered ahead of expiry; the expiring token passed
            // in is not used.
            ApiRepository.fetchItemById(new
                            TokenRequest(rtcChannelName),
                    new DefaultCallback<ApiResponse<TokenData>>(MyApplication.getContext()) {
                        @Override
                        public void onSuccess
                                (retrofit2.Response<ApiResponse<TokenData>> response) {
                            super.onSuccess(response);
                            rtcEngine.renewToken(response.body().getData().token);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            super.onFailure(code, msg);
                        }
                    });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // The remote side is in, so the ring timeout must not fire and cancel a call that is
            // now live.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            EventReporter.reportEvent(TAG, "onUserJoined", 100001, "channelName:" + rtcChannelName +
                    "----time:" + System.currentTimeMillis());
            // Moves the call to STATUS_CONNECTED and, on outgoing calls, drops the saved invite.
            handleUserAccept(uid, elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            EventReporter.reportEvent(TAG, "onUserOffline,reason:" + reason, 100001, "channelName:" + rtcChannelName +
                    "----time:" + System.currentTimeMillis());
            // Departures are acted on only in a connected call; a reason of 0 goes to
            // onRemoteVideoState and any other value goes to onError.
            if (callStatus == STATUS_CONNECTED) {
                if (reason == 0) {
                    callStateHandler.onRemoteVideoState(uid);
                } else {
                    Logger.error(TAG, "非正常离开");
                    callStateHandler.onError(uid);
                }
                // With peerUid 0 the remote leaving ends the call here: the signalling channel and
                // RTC are left and the state is reset.
                if (peerUid == 0) {
                    leaveSignalAndRtcChannel(null);
                }
            }
        }
    };
    /**
     * Keeps the listener built above so resetInCallCallback can restore it after setInCallCallback
     * swaps in another one; fields start in declaration order, so it is non-null here.
     */
    public final CallStatusListener defaultStatusListener = callStatusListener;
    /**
     * Builder and custom info of the last invite sent, saved by saveInviteInfo; cancelCall needs
     * both to cancel that exact invite.
     */
    public InviteInfo inviteInfo = new InviteInfo();
    /**
     * Fans call events out to the RtcEventAdapter listeners added through addCallStateListener.
     */
    public RtcEventDispatcher callStateHandler = new RtcEventDispatcher();

    /**
     * Lazy singleton: the unsynchronized check skips the lock once an instance exists, and the
     * second check inside the lock stops two threads from each building one.
     */
    public static CallManager getInstance() {
        if (instance == null) {
            synchronized (CallManager.class) {
                if (instance == null) {
                    instance = new CallManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts a fresh ring countdown of ringTimeoutMs that ticks every 1000 ms; with the default
     * 30000 it reaches onFinish after 30 seconds unless a tick or another path cancels it first.
     */
    public final void startTimeoutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        timeoutTimer = new CountDownTimer(ringTimeoutMs, 1000) {

            @Override
            public void onFinish() {
                // Writes a cancelled-call record only when a call type and a peer account are
                // known; the extra text comes from the field that matches the type.
                if (callStatusListener != null && channelType != null && !TextUtils.isEmpty(channelName)) {
                    String extra = null;
                    if (channelType == ChannelType.VIDEO) {
                        extra = videoExtra;
                    } else if (channelType == ChannelType.AUDIO) {
                        extra = audioExtra;
                    }
                    callStatusListener.onPeerCancelled(channelType, channelName, peerUid, extra);
                }
                // Cleared before cancelCall runs, so cancelCall's success or failure branch finds
                // channelType null and does not add a second hangup record.
                channelType = null;
                channelName = null;
                // Outgoing calls cancel the invite. Incoming calls clear channelId first, so the
                // reject sent by hangup does not also close the channel; then the ringing stops.
                if (callStatus == STATUS_OUTGOING) {
                    cancelCall(null);
                } else if (callStatus == STATUS_INCOMING) {
                    channelId = null;
                    hangup(null, null);
                    CallEngineHelper.getInstance().stopRinging();
                }
                if (callStateHandler != null) {
                    callStateHandler.onCallEnded();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Once the status has left outgoing or incoming, meaning connected or reset to
                // idle, the timer is cancelled so onFinish never runs against a finished call.
                if (callStatus != STATUS_OUTGOING && callStatus != STATUS_INCOMING) {
                    timeoutTimer.cancel();
                }
            }
        };
        timeoutTimer.start();
    }

    // 切换摄像头
    public void switchCamera() {
        rtcEngine.switchCamera();
    }

    // 封装一个含有异常关闭IM Channel的回调
    public final RequestCallback<Void> wrapCallbackWithClose(final String channelId, final RequestCallback<Void> callback) {
        // Successes pass straight through. On failure or exception the given channel is closed
        // first, if an id was given, and then the outcome goes on to the callback. A null callback
        // is allowed.
        return new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (!TextUtils.isEmpty(channelId)) {
                    closeImChannel(channelId, null);
                }
                if (callback != null) {
                    callback.onFailed(code);
                }

            }

            @Override
            public void onException(Throwable e) {
                if (!TextUtils.isEmpty(channelId)) {
                    closeImChannel(channelId, null);
                }

                if (callback != null) {
                    callback.onException(e);
                }
            }
        };
    }

    /**
     * Runs two async steps at once: fetching a token and joining RTC, and accepting the signalling
     * invite. acceptFailed and callActive settle which one wins. The callback is invoked without a
     * null check, so callers must pass one.
     */
    public void acceptCall(final InviteParamBuilder builder, final String channelId, final String channelName, String optionalInfo,
                              int optionalUid, String inviterRaccid, final RequestCallback<Void> callback) {
        callActive = true;
        callStatus = STATUS_INCOMING;
        acceptFailed = false;

        this.channelId = channelId;
        ApiRepository.fetchItemById(new TokenRequest(channelName),
                new DefaultCallback<ApiResponse<TokenData>>(MyApplication.getContext()) {
                    @Override
                    public void onSuccess(retrofit2.Response<ApiResponse<TokenData>> response) {
                        super.onSuccess(response);
                        // Stored before the abort checks; resetCallState clears it again if either
                        // check ends the call.
                        token = response.body().getData().token;
                        // The signalling accept already failed, so the token arrived too late:
                        // reset and report -10.
                        if (acceptFailed) {
                            resetCallState();
                            callback.onFailed(-10);
                            return;
                        }
                        if (!callActive) {
                            cancelCall(null);
                            return;
                        }
                        // Joins RTC with the fetched token, the channel name given by the caller,
                        // optionalInfo and optionalUid; any return other than 0 is treated as a
                        // failed join.
                        int code = rtcEngine.joinChannel(response.body().getData().token, channelName, optionalInfo, optionalUid);
                        EventReporter.reportEvent(TAG, "accept,loadTokenOnSuccess,joinChannel", 100001, "joinChannelCode:" + code +
                                "-----channelName:" + channelName + "----time:" + System.currentTimeMillis());

                        if (code != NO_ERROR_CODE) {
                            callStateHandler.onJoinResult(code, "join rtc channel failed", true);
                            // Passing the stored channelId gets past hangup's mismatch check, so
                            // the signalling side is ended as well.
                            hangup(CallManager.this.channelId, null);
                            resetCallState();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        EventReporter.reportEvent(TAG, "accept,loadTokenOnFailure,joinChannel", 100001, "channelName:" + channelName +
                                "----time:" + System.currentTimeMillis());
                        token = null;
                        // Token failure hangs up the call and reports 2021 through
                        // onTokenLoadFailed.
                        onTokenLoadFailed();
                    }
                });

        // The accept carries custom info built from inviterRaccid and is flagged for offline
        // delivery.
        InviteCustomInfo customInfo = new InviteCustomInfo(inviterRaccid);
        String customInfoStr = JsonUtils.toJson(customInfo);
        builder.customInfo(customInfoStr);
        builder.offlineEnabled(true);
        NIMClient.getService(SignallingService.class).acceptInviteAndJoin(builder, 0)
                .setCallback(new RequestCallbackWrapper<ChannelFullInfo>() {
                    @Override
                    public void onResult(int code, ChannelFullInfo channelInfo, Throwable exception) {
                        // Any code other than 200 marks the accept as failed, closes the channel
                        // or reports -1, then leaves RTC and resets, even if the token step is
                        // still pending.
                        if (code == 200) {
                            Logger.debug(TAG, "accept success");
                        } else {
                            Logger.debug(TAG, "accept failed code = " + code);
                            acceptFailed = true;
                            if (!TextUtils.isEmpty(CallManager.this.channelId)) {
                                closeImChannel(CallManager.this.channelId, callback);
                            } else {
                                callback.onFailed(-1);
                            }
                            leaveRtcChannel(null);
                            resetCallState();
                        }
                    }
                });
    }

    public void addCallStateListener(RtcEventAdapter listener) {
        callStateHandler.addListener(listener);
    }

    /**
     * Begins an outgoing call. Unless the status is idle it only logs and returns, and the
     * callback is not invoked.
     */
    public void startCall(final ChannelType channelType, final String accountId, final String userId, final int callerUid, final int recipientUid, final String inviterRaccid, final String receiveName, final RequestCallback<Void> callback) {

        if (callStatus != STATUS_IDLE) {
            Logger.error(TAG, "呼叫失败 currentStatus error");
            return;
        }

        callStatus = STATUS_OUTGOING;

        // The ring timer starts before the channel exists, so the whole create, join and invite
        // phase is bounded by ringTimeoutMs.
        startTimeoutTimer();
        this.channelType = channelType;
        // peerUid is 0 for outgoing calls; this value is also what joinChannelForCall puts into
        // the invite custom info.
        peerUid = 0;
        // channelName holds the callee's userId for the life of the call; record messages are
        // addressed to it.
        this.channelName = userId;
        handleUserAccepted = false;
        joinAllowed = true;

        // The engine is set to audio-only or to video before the invite goes out.
        if (channelType == ChannelType.AUDIO) {
            enableAudioOnly();
        } else {
            enableVideoCall();
        }
        NIMClient.getService(SignallingService.class)
                .create(channelType, null, null)
                .setCallback(
                        new RequestCallback<ChannelBaseInfo>() {
                            @Override
                            public void onSuccess(ChannelBaseInfo info) {
                                // The new channel id is stored before joining, so cancel and
                                // hangup can close the channel if a later step fails.
                                channelId = info.getChannelId();
                                joinChannelForCall(peerUid, channelType, info, accountId, userId, callerUid,
                                        recipientUid, inviterRaccid, receiveName, callback);
                            }

                            @Override
                            public void onFailed(int code) {
                                Logger.error(TAG, "create channel failed code = " + code);
                                // Nothing to close yet, so handleCallError only reports and
                                // resets.
                                handleCallError(code, null);
                            }

                            @Override
                            public void onException(Throwable throwable) {

                            }
                        });
    }

    /**
     * Reports a fatal "call error" with the given code, closes the channel when an id is given,
     * and returns the state to idle.
     */
    public final void handleCallError(int code, String channelId) {
        if (callStateHandler != null) {
            callStateHandler.onJoinResult(code, "call error", true);
        }
        if (!TextUtils.isEmpty(channelId)) {
            closeImChannel(channelId, null);
        }
        resetCallState();
    }

    public void hangupCurrentChannel(RequestCallback<Void> callback) {
        // Passing the stored id always gets past hangup's mismatch check.
        hangup(this.channelId, callback);
    }

    public void rejectInviteWithInfo(InviteParamBuilder builder, String inviterRaccid, RequestCallback<Void> callback) {
        InviteCustomInfo customInfo = new InviteCustomInfo(inviterRaccid);
        String customInfoStr = JsonUtils.toJson(customInfo);
        builder.customInfo(customInfoStr);
        // A successful reject resets state; on failure or exception the wrapper also closes the
        // channel stored in channelId.
        rejectInviteSignal(builder, true, wrapCallbackWithClose(channelId, callback));
    }

    /**
     * Hands the pending invite that the builder's ids name to the listeners again, so the incoming
     * call shows again; nothing is sent to the inviter. An invite no longer pending fails with
     * 10408 (invite gone or expired).
     */
    public void handleInvite(InviteParamBuilder builder, String inviterRaccid, RequestCallback<Void> callback) {
        InvitedEvent pending = invitedEvent;
        // The status must be incoming, and the channel id, sender account and request id must all
        // match the stored invite.
        if (callStatus != STATUS_INCOMING || pending == null
                || !TextUtils.equals(pending.getChannelBaseInfo().getChannelId(), builder.getChannelId())
                || !TextUtils.equals(pending.getFromAccountId(), builder.getAccount())
                || !TextUtils.equals(pending.getRequestId(), builder.getRequestId())) {
            if (callback != null) {
                callback.onFailed(10408);
            }
            return;
        }
        callStateHandler.onInvited(pending);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void cancelCall(final RequestCallback<Void> callback) {
        // Once the remote user has joined there is no invite left to cancel, so this becomes a
        // hangup of the current channel.
        if (handleUserAccepted) {
            hangupCurrentChannel(callback);
            return;
        }

        // Without a network no signalling is sent: the state is reset locally and the callback
        // gets an IllegalStateException.
        if (!NetworkUtils.isNetworkAvailable()) {
            resetCallState();
            if (callback != null) {
                callback.onException(new IllegalStateException("Current network doesn't work."));
            }
            return;
        }

        // A wrong status is reported as non-fatal code 2000, and the cancel still goes ahead.
        if (callStatus != STATUS_OUTGOING) {
            callStateHandler.onJoinResult(2000, "cancel status error,status = " + callStatus, false);
        }
        // One-element array so the anonymous callbacks can clear it; it holds whether the caller's
        // callback still awaits its one result from this path.
        final boolean[] isCallbackHandled = new boolean[]{callback != null};

        //在未异常释放过时，直接使用邀请新进行cancel
        if (inviteInfo != null && inviteInfo.inviteBuilder != null && inviteInfo.inviteParam != null) {
            // The builder saved by saveInviteInfo after a successful or 10201/10202 invite, so the
            // cancel names the same channel, account and request id.
            final InviteParamBuilder inviteBuilder = inviteInfo.inviteBuilder;
            Logger.debug(TAG, "send cancel signaling");
            NIMClient.getService(SignallingService.class).cancelInvite(inviteBuilder)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            if (callStatusListener != null && channelType != null && !TextUtils.isEmpty(channelName)) {
                                String extra = null;
                                if (channelType == ChannelType.VIDEO) {
                                    extra = videoExtra;
                                } else if (channelType == ChannelType.AUDIO) {
                                    extra = audioExtra;
                                }
                                // A successful cancel writes a hangup record when a type and peer
                                // account are still set; the timeout clears both beforehand to
                                // avoid this.
                                callStatusListener.onPeerHangup(channelType, channelName, peerUid, extra);
                            }
                            if (isCallbackHandled[0] && callback != null) {
                                callback.onSuccess(param);
                                isCallbackHandled[0] = false;
                            }
                            // With peerUid 0 the caller also closes the channel it created, then
                            // resets.
                            if (peerUid == 0 && !TextUtils.isEmpty(channelId)) {
                                closeImChannel(channelId, null);
                            }

                            resetCallState();
                        }

                        @Override
                        public void onFailed(int code) {
                            // Code 10410 skips the hangup record; any other failure writes it.
                            if (code != 10410 && callStatusListener != null && channelType != null && !TextUtils.isEmpty(channelName)) {
                                String extra = null;
                                if (channelType == ChannelType.VIDEO) {
                                    extra = videoExtra;
                                } else if (channelType == ChannelType.AUDIO) {
                                    extra = audioExtra;
                                }
                                callStatusListener.onPeerHangup(channelType, channelName, peerUid, extra);
                            }
                            Logger.debug(TAG, "send cancel signaling failed code = " + code);
                            if (isCallbackHandled[0] && callback != null) {
                                callback.onFailed(code);
                                isCallbackHandled[0] = false;
                            }
                            // With peerUid 0 a failed cancel still ends the call locally by
                            // leaving signalling and RTC, which also resets the state.
                            if (peerUid == 0) {
                                leaveSignalAndRtcChannel(null);
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {
                            Logger.debug(TAG, "send cancel signaling exception");
                            if (callStatusListener != null && channelType != null && !TextUtils.isEmpty(channelName)) {
                                String extra = null;
                                if (channelType == ChannelType.VIDEO) {
                                    extra = videoExtra;
                                } else if (channelType == ChannelType.AUDIO) {
                                    extra = audioExtra;
                                }
                                callStatusListener.onPeerHangup(channelType, channelName, peerUid, extra);
                            }
                            if (isCallbackHandled[0] && callback != null) {
                                callback.onException(exception);
                                isCallbackHandled[0] = false;
                            }
                            if (peerUid == 0) {
                                leaveSignalAndRtcChannel(null);
                            }
                        }

                    });
        } else {
            // No saved invite, for example because the invite never went out or handleUserAccept
            // cleared it; the flag is true only when a callback exists.
            if (isCallbackHandled[0]) {
                callback.onException(new Exception("invited params have clear"));
                isCallbackHandled[0] = false;
            }

            // With peerUid 0 the channel is closed, or -1 reported, and RTC is left with the same
            // callback before the state is reset.
            if (peerUid == 0) {
                if (!TextUtils.isEmpty(channelId)) {
                    closeImChannel(channelId, callback);
                } else if (callback != null) {
                    callback.onFailed(-1);
                }
                leaveRtcChannel(callback);
                resetCallState();
            }
        }
    }


    /**
     * Closes the signalling channel with no custom info. On 200 the stored channelId is cleared,
     * whatever cid was, and the callback succeeds; any other code goes to onFailed.
     */
    public final void closeImChannel(final String cid, final RequestCallback<Void> callback) {
        Logger.debug(TAG, "closeIMChannel ");
        NIMClient.getService(SignallingService.class).close(cid, false, null)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code == 200) {
                            Logger.debug(TAG, "closeIMChannel success channelId = " + cid);
                            CallManager.this.channelId = null;
                            if (callback != null) {
                                callback.onSuccess(result);
                            }

                        } else {
                            Logger.debug(TAG, "closeIMChannel failed code = " + code + "channelId" + cid);
                            if (callback != null) {
                                callback.onFailed(code);
                            }
                        }
                    }
                });

    }


    public void destroyRtcEngine() {
        // Unregisters the event observer first, so no signalling events arrive while the engine is
        // being torn down.
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(onlineObserver, false);
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            // The engine is destroyed through the static call, then the reference is dropped, so
            // isRtcInitialized can no longer be used to tell whether an engine exists.
            RtcEngine.destroy();
            rtcEngine = null;
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }


    public final String generateChannelName(int callerUid, int recipientUid) {
        // Joins the caller uid, recipient uid and epoch seconds as decimal text with no separator;
        // caller 12 and recipient 34 at 5000 ms give "12345".
        String name = callerUid + "" + recipientUid + (System.currentTimeMillis() / 1000);
        return name;
    }

    /**
     * Builds the offline push for an invite: the title and text come from string resources, with a
     * default name when receiveName is empty, and the payload reads the rtcChannelName and
     * channelId fields, so both must be set before this runs.
     */
    public final SignallingPushConfig buildPushConfig(ChannelType type, String account, String requestId, String inviterRaccid, String receiveName) {
        String pushTitle;
        String pushContent;
        boolean channelCall;
        if (TextUtils.isEmpty(receiveName)) {
            receiveName = MyApplication.getContext().getString(R.string.the_other_party);
        }
        if (type == ChannelType.AUDIO) {
            pushTitle = MyApplication.getContext().getString(R.string.voice_chatMSG);
            pushContent = receiveName + " " + MyApplication.getContext().getString(R.string.invite_you_audio);
            channelCall = true;
        } else {
            pushTitle = MyApplication.getContext().getString(R.string.video_chatMSG);
            pushContent = receiveName + " " + MyApplication.getContext().getString(R.string.invite_you_video);
            channelCall = true;
        }
        HashMap<String, Object> payloadMap = new HashMap<>();
        payloadMap.put("rtc_channel_name", rtcChannelName);
        payloadMap.put("invent_call_type", "p2p");
        if (type == ChannelType.AUDIO) {
            payloadMap.put("invent_channel_type", String.valueOf(ChannelType.AUDIO.getValue()));
        } else if (type == ChannelType.VIDEO) {
            payloadMap.put("invent_channel_type", String.valueOf(ChannelType.VIDEO.getValue()));
        }
        payloadMap.put("invent_channelId", channelId);
        payloadMap.put("invent_requestId", requestId);
        payloadMap.put("invent_fromAccountId", account);
        // Sent as an empty string so the key is present in every payload.
        String userIds = "";
        payloadMap.put("invent_userIds", userIds);
        if (!TextUtils.isEmpty(inviterRaccid)) {
            payloadMap.put("invent_from_raccid", inviterRaccid);
        }
        return new SignallingPushConfig(channelCall, pushTitle, pushContent, payloadMap);
    }

    public final String generateRequestId() {
        // Epoch milliseconds followed by a random number from 0 to 99 and "_id"; 5000 ms with 7
        // gives "50007_id".
        long timestamp = System.currentTimeMillis();
        int nextInt = (int) (Math.random() * 100);
        Logger.debug(TAG, "random int = " + nextInt);
        String id = "" + timestamp + nextInt + "_id";
        return id;
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /**
     * Handles the signalling events passed on by onlineObserver, switching on the event type.
     */
    public final void handleImEvent(ChannelCommonEvent event) {
        SignallingEventType eventType = event.getEventType();
        Logger.debug(TAG, "handle IM Event type =  " + eventType + " channelId = " + event.getChannelBaseInfo().getChannelId());
        if (event.getChannelBaseInfo() == null) {
            return;
        }
        switch (eventType) {
            case INVITE: {
                InvitedEvent invitedEvent = (InvitedEvent) event;
                // The invite is stored only when no call is running or when there is no dispatcher
                // to show it.
                if (callStateHandler == null || callStatus == STATUS_IDLE) {
                    this.invitedEvent = invitedEvent;
                }
                if (callStateHandler == null) {
                    saveUidFromInvite(invitedEvent);
                    callStatus = STATUS_INCOMING;
                    break;
                }
                // A call is already running, so the new invite is refused at once with BUSY_TAG
                // plus the invite's reason; false keeps the current call's state as it is.
                if (callStatus != STATUS_IDLE) {
                    final InviteParamBuilder builder = new InviteParamBuilder(
                            invitedEvent.getChannelBaseInfo().getChannelId(),
                            invitedEvent.getFromAccountId(),
                            invitedEvent.getRequestId());
                    InviteCustomInfo inviteParam = JsonUtils.fromJson(invitedEvent.getCustomInfo(), InviteCustomInfo.class);
                    String ext = inviteParam.reason;
                    BusyCustomInfo customInfo = new BusyCustomInfo(BUSY_TAG, ext);
                    String customInfoStr = JsonUtils.toJson(customInfo);
                    builder.customInfo(customInfoStr);
                    rejectInviteSignal(builder, false, null);
                    break;
                }
                // Idle path: the engine is set up for the invite's type, the channel is stored,
                // the ring timer starts, listeners are told, and the RTC channel name and peer uid
                // come from the custom info.
                ChannelType type = invitedEvent.getChannelBaseInfo().getType();
                if (type == ChannelType.AUDIO) {
                    enableAudioOnly();
                } else if (type == ChannelType.VIDEO) {
                    enableVideoCall();
                }
                channelId = this.invitedEvent.getChannelBaseInfo().getChannelId();
                startTimeoutTimer();
                callStateHandler.onInvited(this.invitedEvent);
                InviteCustomInfo inviteParam = JsonUtils.fromJson(this.invitedEvent.getCustomInfo(), InviteCustomInfo.class);
                rtcChannelName = inviteParam.rtcChannelName;
                saveUidFromInvite(this.invitedEvent);
                // Set last, once everything above is in place; the timer's ticks read this to
                // decide whether ringing is still going on.
                callStatus = STATUS_INCOMING;
            }
            break;

            case CANCEL_INVITE: {
                CanceledInviteEvent canceledEvent = (CanceledInviteEvent) event;
                //取消信令和RTC，并通知界面
                Logger.debug(TAG, "accept cancel signaling request Id = " + canceledEvent.getRequestId());
                // The caller cancelled, so both channels are left and the state is reset before
                // the dispatcher's onChannelJoined gets the canceller's account.
                leaveSignalAndRtcChannel(null);
                if (callStateHandler != null) {
                    callStateHandler.onChannelJoined(canceledEvent.getFromAccountId());
                }
                break;
            }

            case REJECT:
            case ACCEPT: {
                InviteAckEvent ackEvent = (InviteAckEvent) event;
                // Acks for any channel other than the current one are ignored.
                if (!TextUtils.equals(ackEvent.getChannelBaseInfo().getChannelId(), channelId)) {
                    return;
                }
                if (ackEvent.getAckStatus() == InviteAckStatus.ACCEPT) {
                    // The caller joins the RTC channel only after the peer accepts, using its own
                    // numeric user id.
                    joinRtcChannelAfterToken(rtcChannelName, "", (int) SessionManager.getInstance().getUser().getTimestamp());
                } else if (ackEvent.getAckStatus() == InviteAckStatus.REJECT) {
                    // A reject ends the call locally first; the reason is then read from the
                    // custom info, and a parse failure leaves extras null.
                    leaveSignalAndRtcChannel(null);
                    String extras = null;
                    try {
                        InviteCustomInfo info = JsonUtils.fromJson(ackEvent.getCustomInfo(), InviteCustomInfo.class);
                        if (info != null) {
                            extras = info.reason;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Busy is found by a substring match on the raw custom info, so it works even
                    // when the JSON above failed to parse.
                    if (ackEvent.getCustomInfo() != null && ackEvent.getCustomInfo().contains(BUSY_TAG)) {
                        Logger.debug(TAG, "reject as busy from " + ackEvent.getFromAccountId());
                        if (callStatusListener != null) {
                            callStatusListener.onPeerBusy(ackEvent.getChannelBaseInfo().getType(), ackEvent.getFromAccountId(), peerUid, extras);
                        }
                        callStateHandler.onUserLeft(ackEvent.getFromAccountId());
                    } else {
                        Logger.debug(TAG, "reject by user from " + ackEvent.getFromAccountId());
                        if (callStatusListener != null) {
                            callStatusListener.onPeerRejected(ackEvent.getChannelBaseInfo().getType(), ackEvent.getFromAccountId(), peerUid, extras);
                        }
                        callStateHandler.onCallRejected(ackEvent.getFromAccountId());
                    }
                }
            }
            break;

            case CLOSE: {
                ChannelCloseEvent closeEvent = (ChannelCloseEvent) event;
                // Clearing the id when it matches means the leave below skips the already closed
                // signalling channel and only leaves RTC.
                if (TextUtils.equals(closeEvent.getChannelBaseInfo().getChannelId(), channelId)) {
                    channelId = null;
                }
                leaveSignalAndRtcChannel(null);
                if (callStateHandler != null) {
                    callStateHandler.onRemoteVideoMuted(closeEvent.getFromAccountId());
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Runs when the remote user joins RTC and sets the status to connected on every path; on the
     * first join of an outgoing call it also drops the saved invite so nothing can cancel it
     * later.
     */
    public final void handleUserAccept(int uid, int elapsed) {
        Logger.debug(TAG, "handleWhenUserAccept handleUserAccept = " + handleUserAccepted + " status = " + callStatus);
        EventReporter.reportEvent("RTCCorImpl", "handleWhenUserAccept", 100001, "channelName:" + rtcChannelName +
                "----time:" + System.currentTimeMillis());
        if (!handleUserAccepted && callStatus == STATUS_OUTGOING) {
            handleUserAccepted = true;

            // Clearing the saved invite sends any later cancelCall into its no-invite branch,
            // though handleUserAccepted already redirects it to hangup.
            if (inviteInfo != null) {
                if (inviteInfo.inviteParam != null) {
                    inviteInfo.inviteParam = null;
                }
            }

            if (inviteInfo != null) {
                if (inviteInfo.inviteBuilder != null) {
                    inviteInfo.inviteBuilder = null;
                }
            }

            // Both the outgoing and the incoming path pass uid and elapsed on to the dispatcher's
            // onNetworkQuality.
            callStateHandler.onNetworkQuality(uid, elapsed);

        } else if (callStatus == STATUS_INCOMING) {
            callStateHandler.onNetworkQuality(uid, elapsed);
        }

        callStatus = STATUS_CONNECTED;
    }

    /**
     * Ends the call from any state. A channelId that is non-null and differs from the stored one
     * is reported as non-fatal 2000, and the method returns without calling back.
     */
    public final void hangup(String channelId, final RequestCallback<Void> callback) {
        Logger.debug(TAG, "hangup");
        EventReporter.reportEvent("RTCCoreImpl", "hangup", 100001, "channelName:" + rtcChannelName +
                "----time:" + System.currentTimeMillis());

        if (channelId != null && !channelId.equals(this.channelId)) {
            // channelId不为null且与现存的channelId不一致时，视为无效操作
            String log = "hangup status error,current channelId is"
                    + this.channelId + ", handle channelId is " + channelId;
            callStateHandler.onJoinResult(2000, log, false);
            return;
        }

        if (callStatus == STATUS_IDLE) {
            callStateHandler.onJoinResult(2000, "hangup status error,status is idle", false);
        }
        // Without a network only local cleanup runs: RTC is left, the state is reset and the
        // callback gets an IllegalStateException.
        if (!NetworkUtils.isNetworkAvailable()) {
            leaveRtcChannel(callback);
            resetCallState();
            if (callback != null) {
                callback.onException(new IllegalStateException("Current network doesn't work."));
            }
            return;
        }
        // Accepted, connected or incoming calls are ended here; an outgoing invite not yet
        // answered is cancelled in the else branch.
        if (handleUserAccepted || callStatus != STATUS_OUTGOING) {
            if (callStatus == STATUS_INCOMING && invitedEvent != null) {
                final InviteParamBuilder builder = new InviteParamBuilder(
                        invitedEvent.getChannelBaseInfo().getChannelId(),
                        invitedEvent.getFromAccountId(),
                        invitedEvent.getRequestId());
                // The reject reuses the reason from the invite's own custom info.
                InviteCustomInfo customInfo = JsonUtils.fromJson(invitedEvent.getCustomInfo(), InviteCustomInfo.class);
                InviteCustomInfo inviteCustomInfo = new InviteCustomInfo(customInfo.reason);
                String customInfoStr = JsonUtils.toJson(inviteCustomInfo);
                builder.customInfo(customInfoStr);
                rejectInviteSignal(builder, true, wrapCallbackWithClose(this.channelId, callback));
            } else {
                // With no callback given, the signalling channel is not closed on this branch.
                if (callback != null) {
                    if (!TextUtils.isEmpty(this.channelId)) {
                        closeImChannel(this.channelId, callback);
                    } else {
                        callback.onFailed(-1);
                    }
                }
            }
        } else {
            // The wrapper closes the stored channel if the cancel fails.
            cancelCall(wrapCallbackWithClose(this.channelId, callback));
        }

        // RTC is left and the state reset right away, before any async signalling result, so those
        // results run against an idle state.
        leaveRtcChannel(callback);
        //重置状态
        resetCallState();
    }

    public void init() {
        // Order matters: videoConfig must exist before initRtcEngine, because enableVideoCall
        // reads it.
        initCallStateHandler();
        initRtcEngine();

    }

    public final void initCallStateHandler() {
        videoConfig = new VideoConfig();

    }

    /**
     * Rebuilds the engine from scratch: any old engine is destroyed, the event observer is
     * registered, an empty app id throws a RuntimeException, and an engine create error is only
     * printed.
     */
    public final void initRtcEngine() {

        if (rtcEngine != null) {
            destroyRtcEngine();
        }
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(onlineObserver, true);
        String appId = AppConstants.agoraAppId;

        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("NEED TO use your App ID, get your own ID at https://dashboard.agora.io/");
        }
        try {
            rtcEngine = RtcEngine.create(MyApplication.getContext(), appId, rtcEventHandler);
            // The communication profile suits one-to-one calls, where both sides send and receive.
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            rtcEngine.setLogFile(LogFiles.getRtmLogPath(MyApplication.getContext()));
            rtcInitialized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        CallEngineHelper.getInstance().init(MyApplication.getContext());
    }

    /**
     * Sends the invite with a new request id, custom info carrying the uids and rtcChannelName,
     * and push config. The callback is invoked without a null check.
     */
    public final void sendInvite(final int peerUid, final ChannelType type, final String userId, final String account, final int callerUid, final int recipientUid,
                            final ChannelFullInfo channelInfo, String inviterRaccid, String receiveName, final RequestCallback<Void> callback) {
        final String requestId = generateRequestId();
        final InviteParamBuilder builder = new InviteParamBuilder(channelInfo.getChannelId(), userId, requestId);
        final InviteCustomInfo customInfo = new InviteCustomInfo(peerUid, callerUid, recipientUid, rtcChannelName, inviterRaccid);
        builder.customInfo(JsonUtils.toJson(customInfo));
        SignallingPushConfig pushConfig = buildPushConfig(type, account, requestId, inviterRaccid, receiveName);
        builder.pushConfig(pushConfig);
        builder.offlineEnabled(true);
        NIMClient.getService(SignallingService.class).invite(builder)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Logger.debug(TAG, "sendInvited success channelName = " + channelInfo.getChannelId() + " userId = " + userId
                                + " requestId = " + requestId);
                        saveInviteInfo(builder, customInfo);
                        EventReporter.reportEvent(TAG, "inviteOnSuccess", 100001, "channelName:" + rtcChannelName +
                                "----time:" + System.currentTimeMillis());
                        callback.onSuccess(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.debug(TAG, "sendInvited failed channelName = " + code);
                        // Codes 10201 and 10202 count as success: the invite is saved for
                        // cancelling and the caller is told it succeeded.
                        if (code == 10201 || code == 10202) {
                            EventReporter.reportEvent(TAG, "inviteOnSuccess推送可达", 100001, "channelName:" + rtcChannelName +
                                    "----time:" + System.currentTimeMillis());
                            saveInviteInfo(builder, customInfo);
                            callback.onSuccess(null);
                        } else {
                            EventReporter.reportEvent(TAG, "inviteOnFailed", 100001, "channelName:" + rtcChannelName +
                                    "----time:" + System.currentTimeMillis());
                            callback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        EventReporter.reportEvent(TAG, "inviteOnException", 100001, "channelName:" + rtcChannelName +
                                "----time:" + System.currentTimeMillis());
                        callback.onException(exception);
                    }
                });
    }

    public boolean isRtcInitialized() {
        return rtcInitialized;
    }

    /**
     * Joins the newly created signalling channel with uid 0, then generates the RTC channel name
     * and sends the invite.
     */
    public final void joinChannelForCall(final int peerUid, final ChannelType channelType, ChannelBaseInfo info,
                                    final String accountId, final String userId,
                                    final int callerUid, final int recipientUid,
                                    String inviterRaccid, String receiveName, final RequestCallback<Void> callback) {
        NIMClient.getService(SignallingService.class).join(info.getChannelId(), 0, "", true)
                .setCallback(new RequestCallback<ChannelFullInfo>() {
                    @Override
                    public void onSuccess(ChannelFullInfo channelInfo) {
                        // Must happen before sendInvite, because the invite custom info and the
                        // push payload both read rtcChannelName.
                        rtcChannelName = generateChannelName(callerUid, recipientUid);
                        Logger.error(TAG, "rtcChannel:" + rtcChannelName);

                        sendInvite(peerUid, channelType, userId, accountId, callerUid, recipientUid, channelInfo, inviterRaccid, receiveName, callback);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.error(TAG, "join channel failed code = " + code);
                        // A failed join closes the channel created in startCall and resets the
                        // state.
                        handleCallError(code, info.getChannelId());
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }

                });
    }


    /**
     * Caller-side RTC join, run after the peer accepts. The parameter shadows the field, so the
     * token request and the join use the name passed in.
     */
    public void joinRtcChannelAfterToken(final String rtcChannelName, String optionalInfo, int optionalUid) {

        ApiRepository.fetchItemById(new TokenRequest(rtcChannelName),
                new DefaultCallback<ApiResponse<TokenData>>(MyApplication.getContext()) {
                    @Override
                    public void onSuccess(retrofit2.Response<ApiResponse<TokenData>> response) {
                        super.onSuccess(response);
                        // Checked after the fetch, so a join blocked while the token was loading
                        // cancels the call instead of joining.
                        if (!joinAllowed) {
                            cancelCall(null);
                            return;
                        }
                        token = response.body().getData().token;
                        int code = rtcEngine.joinChannel(response.body().getData().token, rtcChannelName, optionalInfo, optionalUid);
                        EventReporter.reportEvent(TAG, "loadTokenOnSuccess,joinChannel", 100001, "joinChannelCode:" + code +
                                "-----channelName:" + rtcChannelName + "----time:" + System.currentTimeMillis());
                        // A failed join here only reports and resets; the signalling channel is
                        // not closed on this path.
                        if (code != NO_ERROR_CODE) {
                            callStateHandler.onJoinResult(code, "join rtc channel failed", true);
                            resetCallState();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        token = null;
                        onTokenLoadFailed();
                    }
                });

    }

    /**
     * RTC 退房
     *
     * @param callback 回调
     */
    public final void leaveRtcChannel(RequestCallback<Void> callback) {

        // Starts at -1, so with no engine the callback fails with -1; a successful leave returns 0
        // and the callback is not invoked.
        int code = -1;
        if (rtcEngine != null) {
            EventReporter.reportEvent("RTCCorImpl", "leaveRtcChannel,mRtcEngine.leaveChannel()", 100001, "channelName:" + rtcChannelName +
                    "----time:" + System.currentTimeMillis());
            code = rtcEngine.leaveChannel();
        }
        if(code != NO_ERROR_CODE && callback != null){
            callback.onFailed(code);
        }
    }


    /**
     * Ends the call on both sides; a status other than connected is only reported as non-fatal
     * 2000. The reset runs at once, without waiting for the async leave.
     */
    public void leaveSignalAndRtcChannel(RequestCallback<Void> callback) {
        EventReporter.reportEvent(TAG, "leaveSignalAndRtcChannel", 100001, "channelName:" + rtcChannelName +
                "----time:" + System.currentTimeMillis());
        if (callStatus != STATUS_CONNECTED) {
            callStateHandler.onJoinResult(2000, "leave status error,status = " + callStatus, false);
        }

        leaveSignalingChannel(callback);
        resetCallState();
    }

    /**
     * Leaves the channel without closing it for the other side; a 200 result clears the stored
     * channelId.
     */
    public final void leaveImChannel(String cid, final RequestCallback<Void> callback) {
        NIMClient.getService(SignallingService.class).leave(cid, false, null)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code == 200) {
                            channelId = null;
                            if (callback != null) {
                                callback.onSuccess(result);
                            }

                        } else {
                            if (callback != null) {
                                callback.onFailed(code);
                            }
                        }
                    }
                });

    }

    /**
     * 获取token失败，挂断并回调错误
     */
    public final void onTokenLoadFailed() {
        // hangup runs first and resets the state; the fatal 2021 is reported after that.
        EventReporter.reportEvent(TAG, "loadTokenFailed", 100001, "channelName:" + rtcChannelName +
                "----time:" + System.currentTimeMillis());
        Logger.error(TAG, "get token error");
        hangup(this.channelId, null);
        callStateHandler.onJoinResult(2021, "get token error", true);
    }

    /**
     * Writes a call-record message only when uid is 0. The attachment status is the action code,
     * and the remote extension carries the RTC channel name and rAccId, which is extra or "".
     */
    public final void sendCallMessage(ChannelType type, String accid, int action, int uid, int extraFlag, String extra) {

        if (uid == 0) {
            NetCallAttachment attachment = new NetCallAttachment.NetCallAttachmentBuilder()
                    .withType(type.getValue())
                    .withStatus(action)
                    .build();
            // Addressed to accid as a P2P session; for outgoing calls this is the callee id kept
            // in channelName.
            IMMessage message = MessageBuilder.createNrtcNetcallMessage(accid, SessionTypeEnum.P2P, attachment);

            Map<String, Object> map = new HashMap<>();
            map.put("isSWCall", true);
            map.put("channelName", rtcChannelName);
            if (TextUtils.isEmpty(extra)) {
                map.put("rAccId", "");
            } else {
                map.put("rAccId", extra);
            }
            message.setRemoteExtension(map);
            // With extra set, the sent message is hidden and marked read locally, and a copy
            // addressed to the extra account is saved locally as successful.
            if (!TextUtils.isEmpty(extra)) {
                Map<String, Object> localMap = message.getLocalExtension();
                if (localMap == null) {
                    localMap = new HashMap<>();
                }
                localMap.put("isShow", false);
                message.setLocalExtension(localMap);
                message.setStatus(MsgStatusEnum.read);

                IMMessage sysMessage = MessageBuilder.createNrtcNetcallMessage(extra, SessionTypeEnum.P2P, attachment);
                sysMessage.setStatus(MsgStatusEnum.success);

                // Saved with notify true and the current time, so the copy appears in the extra
                // account's session without being sent.
                NIMClient.getService(MsgService.class).saveMessageToLocalEx(sysMessage, true, System.currentTimeMillis());
                NIMClient.getService(MsgService.class).sendMessage(message, false)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                // The conversation is removed after a delay once the hidden record
                                // is sent.
                                ChatMessageSender.deleteConversationDelayed(message);
                            }

                            @Override
                            public void onFailed(int code) {

                            }

                            @Override
                            public void onException(Throwable exception) {
                            }
                        });
            } else {
                NIMClient.getService(MsgService.class).sendMessage(message, false);
            }
        }
    }

    /**
     * Rejects the invite with offline delivery on. resetCallState says whether local state is
     * reset afterwards; on failure with code 10410 the state is not reset.
     */
    public void rejectInviteSignal(final InviteParamBuilder builder, final boolean resetCallState, final RequestCallback<Void> callback) {
        Logger.debug(TAG, "reject by user = " + resetCallState);
        builder.offlineEnabled(true);
        NIMClient.getService(SignallingService.class).rejectInvite(builder)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // On success the state is reset before the callback; on exception the
                        // callback runs first.
                        if (resetCallState) {
                            resetCallState();
                        }
                        if (callback != null) {
                            callback.onSuccess(param);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onException(exception);
                        }

                        if (resetCallState) {
                            resetCallState();
                        }

                    }

                    @Override
                    public void onFailed(int code) {
                        if (resetCallState && code != 10410) {
                            resetCallState();
                        }
                        if (callback != null) {
                            callback.onFailed(code);
                        }
                    }
                });
    }

    public void removeCallStateListener(RtcEventAdapter listener) {
        callStateHandler.removeListener(listener);
    }


    /**
     * Returns to idle by dropping the invite, call name and type, saved invite and token.
     * channelId, rtcChannelName, peerUid, the flags and the timer are left as they are.
     */
    public final void resetCallState() {
        this.invitedEvent = null;
        this.channelName = null;
        this.channelType = null;

        if (inviteInfo != null) {
            if (inviteInfo.inviteParam != null) {
                inviteInfo.inviteParam = null;
            }
        }

        if (inviteInfo != null) {
            if (inviteInfo.inviteBuilder != null) {
                inviteInfo.inviteBuilder = null;
            }
        }

        this.token = null;
        CallManager.callStatus = STATUS_IDLE;
    }

    public final void saveInviteInfo(InviteParamBuilder builder, InviteCustomInfo customInfo) {
        // Builder and custom info are set together, so cancelCall's check for both holds from here
        // until they are cleared together.
        inviteInfo.inviteBuilder = builder;
        inviteInfo.inviteParam = customInfo;
    }


    /**
     * Does nothing before the engine exists; otherwise it turns video off, routes audio to the
     * speakerphone and raises the recording volume.
     */
    public void enableAudioOnly() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.disableVideo();
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        rtcEngine.adjustRecordingSignalVolume(300); // 调整录音音量
    }

    public final void saveUidFromInvite(InvitedEvent invitedEvent) {
        // Any parse error, including a null result, sets peerUid to 0, which turns on the uid-0
        // branches in cancel, offline and record-message handling.
        try {
            InviteCustomInfo inviteParam = JsonUtils.fromJson(invitedEvent.getCustomInfo(), InviteCustomInfo.class);
            this.peerUid = inviteParam.uid;
        } catch (Exception e) {
            peerUid = 0;
        }

    }


    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setRejectInfo(String rejectInfo) {
        this.rejectInfo = rejectInfo;
    }

    /**
     * Replaces the listener used for call-record messages; null turns them off, since every caller
     * checks for null.
     */
    public void setInCallCallback(CallStatusListener listener) {
        callStatusListener = listener;
    }

    public void resetInCallCallback() {
        // Restores the listener the instance was built with.
        callStatusListener = defaultStatusListener;
    }

    public CallStatusListener getStatusListener() {
        return callStatusListener;
    }


    public String getExtraInfo() {
        return extraInfo;
    }

    public String getRejectInfo() {
        return rejectInfo;
    }


    public String getAudioExtraInfo() {
        return audioExtra;
    }

    public String getVideoExtraInfo() {
        return videoExtra;
    }

    public void setAudioExtraInfo(String audioExtra) {
        this.audioExtra = audioExtra;
    }

    public void setVideoExtraInfo(String videoExtra) {
        this.videoExtra = videoExtra;
    }

    /**
     * Read by acceptCall once the token arrives; false cancels the call instead of joining.
     */
    public void setCallActive(boolean callActive) {
        this.callActive = callActive;
    }

    /**
     * Read by joinRtcChannelAfterToken once the token arrives; false cancels the outgoing call.
     */
    public void setJoinAllowed(boolean joinAllowed) {
        this.joinAllowed = joinAllowed;
    }


    /**
     * Does nothing before the engine exists. It reads width, height, bitrate and degradation
     * preference from videoConfig, so init must have run; the frame rate argument is passed as 0.
     */
    public void enableVideoCall() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.enableAudio();
        rtcEngine.enableVideo();
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                videoConfig.getWidth(),
                videoConfig.getHeight(),
                0,
                videoConfig.getBitrate());
        configuration.degradationPrefer = videoConfig.getDegradationPreference();
        rtcEngine.setVideoEncoderConfiguration(configuration);
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        rtcEngine.adjustRecordingSignalVolume(300); // 调整录音音量
    }

    /**
     * Leaves the signalling channel when one is stored, or reports -1, then leaves RTC, so one
     * callback can receive two results.
     */
    public final void leaveSignalingChannel(RequestCallback<Void> callback) {
        EventReporter.reportEvent(TAG, "singleLeave", 100001, "channelName:" + rtcChannelName +
                "----time:" + System.currentTimeMillis());
        if (!TextUtils.isEmpty(channelId)) {
            leaveImChannel(this.channelId, callback);
        } else if (callback != null) {
            callback.onFailed(-1);
        }
        leaveRtcChannel(callback);
    }

    /**
     * Holds the last invite sent, so cancelCall can cancel the same invite; both fields are set
     * and cleared together.
     */
    public static class InviteInfo {
        public InviteCustomInfo inviteParam;
        public InviteParamBuilder inviteBuilder;
    }
}
