/*
 * Runs a one-to-one chat screen over the IM SDK for a single peer whose profile arrives as a JSON
 * extra and is parsed into userInfo. Sends, history queries and observer filters key on
 * getSignature, and server calls use getNickname. onCreate builds the title bar, input area, emoji
 * pages and message list, loads history 20 messages at a time, then registers receive, status and
 * custom-notification observers that onDestroy unregisters. msgAdapter keeps messages in ascending
 * time order. Live messages, history pages, status updates and event-bus events all merge into it
 * by uuid and time, while outgoing messages are appended locally and handed to ChatMessageSender.
 */
package com.welrovik.module_chat.activity;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_chat.adapter.AnswerAdapter;
import com.welrovik.module_chat.adapter.ExpressionAdapter;
import com.welrovik.module_chat.adapter.MsgAdapter;
import com.welrovik.module_chat.databinding.ChatSocialContactActivityBinding;
import com.welrovik.module_chat.databinding.ChatSocialContactTitleBarMiddleBinding;
import com.welrovik.module_chat.dialog.CallDialogFragment;
import com.welrovik.module_chat.dialog.PriPhotoDialog;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.dialog.CommonDialogFragment;
import com.welrovik.module_common.dialog.GiftDialogFragment;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import app.core.AppPreferences;
import app.core.UserInfoManager;

import app.api.ApiRepository;

import chat.attachment.AnswerAttachment;
import chat.attachment.CallAttachment;
import chat.attachment.GiftAttachment;
import chat.attachment.PictureScoreAttachment;
import chat.attachment.PrivatePhotoAttachment;
import chat.attachment.QuestionAttachment;
import chat.attachment.VideoAttachment2;

import api.model.EventRequest;

import app.imagebrowser.ImageBrowser;

import bus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import app.rtc.CallLauncher;

import event.MessageFailedEvent;
import chatevent.MessageReadEvent;

import model.MessageEvent;

import app.config.AppResources;

import model.SendResult;
import result.LoginResult;

import event.BlockEvent;
import event.ChatRefreshEvent;

import request.GiftSendRequest;

import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import json.JsonUtils;

import utils.Logger;

import app.media.AppConfig;
import app.media.AudioPlayerManager;
import app.media.MessageListener;
import app.media.ProximitySensor;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permission.PermissionRequester;

import photo.PrivatePhotoResult;
import photo.PrivatePhotoState;

import picker.PictureSelectionConfig;
import picker.PictureStyleFactory;

import profile.UserResponse;

import report.ReportPosition;

import request.ListRequest;
import request.PrivatePhotoRequest;
import request.UserRequest;

import res.ResourceIds;

import response.ApiResponse;

import router.RouterHelper;

import app.chat.ChatMessageSender;

import app.api.SayHiApi;

import toast.ToastUtils;

/**
 * 社交聊天
 */
@Route(path = "/chat/social_contact/activity", name = "social_contact_activity")
@SuppressWarnings("unchecked")
public class SocialContactActivity extends BaseActivity<ChatSocialContactActivityBinding> implements View.OnClickListener {

    /**
     * Forwards custom system notifications to onCreate's registration and onDestroy's
     * unregistration as the same instance, so both calls refer to one observer.
     */
    public Observer<CustomNotification> customNotificationObserver = notification -> onCustomNotification(notification);

    /**
     * Filled by the router inject call in parseUserInfo from the extra key that start and
     * startWithUserId write; it holds the peer's UserResponse serialized as JSON.
     */
    @Autowired(name = "jump_into_chat_act", required = true, desc = "UserResponse的Json字符串")
    public String userResponseJson;
    /**
     * Parsed peer profile; if it is null, onCreate stops before any view or observer setup, and
     * every later method reads it without a check.
     */
    public UserResponse userInfo;
    /**
     * Gift-light animation started by startGiftLightAnimation; onDestroy cancels it and clears the
     * reference.
     */
    public AnimatorSet lightAnimator;
    /**
     * Created lazily by initRecorder and reused for every recording afterwards.
     */
    public AudioRecorder audioRecorder;
    public GiftDialogFragment giftDialog;
    /**
     * Duration tick timer for the recording label; startRecordTimer replaces it, and stopRecording
     * and onDestroy cancel it together with its task.
     */
    public Timer recordTimer;
    public TimerTask recordTimerTask;
    // 隐私照片
    public PriPhotoDialog priPhotoDialog;
    public MsgAdapter msgAdapter;
    public ProximitySensor proximityMonitor;
    /**
     * Private-photo settings from the server; while null, privatePhotoTap always shows the confirm
     * dialog and confirming leaves the pop count untouched.
     */
    public PrivatePhotoState privatePhotoState;
    public ChatSocialContactTitleBarMiddleBinding titleBarBinding;
    /**
     * Last seen height of rlContent; updateListHeight compares against it so the list scrolls to
     * the end only when the content area really changes size.
     */
    public int keyboardHeight;
    public String picturePath;
    /**
     * True until the first history page is applied; applyHistory uses it to drop duplicates of
     * live messages and to scroll to the end only once.
     */
    public boolean firstLoad = true;
    /**
     * Server-reported VIP flag set by refreshVipStatus; it gates the location map and becomes
     * false when the fetch fails.
     */
    public boolean isVip;
    public boolean destroyed = false;
    /**
     * Tracks whether a finger is down on the voice button; onRecordStart skips its UI when the
     * press already ended before the recorder reported a start.
     */
    public boolean recordingStarted = false;
    /**
     * Cancel intent from sliding outside the voice button; stopRecording hands this value to
     * completeRecord.
     */
    public boolean recordCancelled = false;
    /**
     * True from the recorder's start callback until stopRecording; onRecordMove and the failure
     * toast act only while it is set.
     */
    public boolean isRecording = false;
    /**
     * Seconds shown on the recording label; startRecordTimer resets it to 0 and each tick advances
     * it on the UI thread.
     */
    public int recordSeconds = 0;
    /**
     * 消息观察者
     */
    public final Observer<IMMessage> msgStatusObserver = message -> onReceiveMessage(message);
    /**
     * Receives batches of incoming messages from any session; onNewMessages drops null or empty
     * batches and appendNewMessages filters by session.
     */
    public Observer<List<IMMessage>> receiveMessageObserver = list -> onNewMessages(list);
    // 101 显示标题栏提示, 102 恢复原样
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        // Main-looper handler: what 101 shows the typing hint in place of the name block and 102
        // restores it; onDestroy clears its pending messages and posted runnables, including
        // delayed scrolls, keyboard shows and the gift animation.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    // titleBarBinding stays null if onCreate returned before initTitleBar, so both
                    // branches check it.
                    if (titleBarBinding != null) {
                        titleBarBinding.tvInputing.setVisibility(View.VISIBLE);
                        titleBarBinding.llHeadInfo.setVisibility(View.GONE);
                    }
                    break;
                case 102:
                    if (titleBarBinding != null) {
                        titleBarBinding.tvInputing.setVisibility(View.GONE);
                        titleBarBinding.llHeadInfo.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish inside parseUserInfo does not end onCreate, so the null check below is what halts
        // setup when no profile could be parsed.
        parseUserInfo();
        if (userInfo == null) return;
        // Order matters: initView creates msgAdapter, which setupList's history load and the
        // observers registered below write into.
        initTitleBar();
        initView();

        setupList();
        // 监听收到自定义系统通知
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, true);
        // Observers are registered only after the list exists, because their callbacks read
        // msgAdapter and userInfo as soon as they fire.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveMessageObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, true);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (lightAnimator != null) {
            lightAnimator.cancel();
            lightAnimator = null;
        }
        onRecordEndDone();
        AudioPlayerManager.getInstance(getApplicationContext()).stopPlayer();
        if (recordTimer != null) recordTimer.cancel();
        if (recordTimerTask != null) recordTimerTask.cancel();
        // Drops pending title swaps, delayed scrolls, keyboard shows and the delayed gift
        // animation so none runs on a destroyed activity.
        uiHandler.removeCallbacksAndMessages(null);
        // Each call passes false with the same observer instance that onCreate registered with
        // true.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveMessageObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery and camera results share one path, and only the first selected item is used.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() != 0) {
                        LocalMedia media = selectList.get(0);
                        // Path preference: the cropped file when the item was cut, otherwise the
                        // Android Q copy path if it is non-empty, otherwise the raw path.
                        if (media.isCut())
                            picturePath = media.getCutPath();
                        else
                            picturePath = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                    }
                    if (!TextUtils.isEmpty(picturePath)) {
                        sendImage(picturePath);
                    }
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the IM SDK's current chatting account while the screen is not in front; onResume
        // sets it back to this peer's signature.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        // The proximity listener is active only between onResume and onPause, so the earpiece
        // switch cannot fire while the screen is in the background.
        if (proximityMonitor != null) {
            proximityMonitor.unregister();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userInfo != null) {
            NIMClient.getService(MsgService.class).setChattingAccount(userInfo.getSignature(), SessionTypeEnum.P2P);
        }
        if (proximityMonitor != null) {
            proximityMonitor.register();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen cancels any recording: onRecordMove(true) sets recordCancelled when a
        // recording is active, and stopRecording then passes that flag to completeRecord.
        onRecordMove(true);
        stopRecording(true);
    }

    @Override
    public ChatSocialContactActivityBinding createBinding() {
        return ChatSocialContactActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Looks up one user by id on the server and opens the chat only when the response lists at
     * least one user, serializing the first one into the extra onCreate reads; on failure it shows
     * a retry toast and opens nothing.
     */
    public static void startWithUserId(Context context, String userId) {
        List<String> ids = new ArrayList<>();
        ids.add(userId);
        ApiRepository.queryUsers(null, new ListRequest(ids), new DefaultCallback<ApiResponse<List<UserResponse>>>(context) {
            @Override
            public void onSuccess(Response<ApiResponse<List<UserResponse>>> response) {
                super.onSuccess(response);
                Intent intent = new Intent(context, SocialContactActivity.class);
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    intent.putExtra("jump_into_chat_act", JsonUtils.toJson(response.body().getData().get(0)));
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ToastUtils.show(ResourceIds.StringIds.net_error_click_again);
            }
        });
    }

    /**
     * Opens the chat directly when the caller already holds the profile; the user is serialized to
     * JSON under the extra that the router injects into userResponseJson.
     */
    public static void start(Context context, UserResponse user) {
        Intent intent = new Intent(context, SocialContactActivity.class);
        intent.putExtra("jump_into_chat_act", JsonUtils.toJson(user));
        context.startActivity(intent);
    }

    /**
     * Formats seconds as minutes:seconds, with the seconds always two digits and the minutes
     * unpadded; for example 65 gives minutes 1 and rest 5, so 1:05, and 754 gives 12:34.
     */
    public static String formatDuration(int seconds) {
        int minutes = seconds / 60;
        String minuteText = "" + minutes;
        int rest = seconds - minutes * 60;
        return minuteText + ":" + (rest >= 0 && rest < 10 ? "0" + rest : "" + rest);
    }

    @Override
    public void onClick(View view) {
        // One click handler for the views wired in bindClicks; each branch compares against the
        // view instance from the binding.
        if (view == binding.ivSwitchInput) {
            toggleVoiceInput();
        } else if (view == binding.flSend) {
            sendText();
        } else if (view == binding.ivGift || view == binding.flGiftChat) {
            // The gift and picture buttons first hide the keyboard and the emoji panel so the
            // dialog or picker is not covered.
            hideKeyboard();
            binding.llEmoji.setVisibility(View.GONE);
            showGiftDialog();
        } else if (view == binding.flAudio) {
            // The audio and video buttons pass the peer profile to CallLauncher with the matching
            // call type.
            CallLauncher.start(SocialContactActivity.this, this, userInfo, CallLauncher.TYPE_AUDIO);
        } else if (view == binding.flVideo) {
            CallLauncher.start(SocialContactActivity.this, this, userInfo, CallLauncher.TYPE_VIDEO);
        } else if (view == binding.tvUnlockVip) {
            RouterHelper.getInstance().build("/user/login/vip/activity").navigation(SocialContactActivity.this);
        }else if (view == binding.ivPicture) {
            hideKeyboard();
            binding.llEmoji.setVisibility(View.GONE);
            // The storage permission depends on platform level: write-external-storage below
            // Android 13, read-media-images from 13 on. A missing permission is only requested, so
            // the user must tap again after granting.
            if (PermissionRequester.with(this).isGranted(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                    Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES)) {
                openGalleryPicker();
            } else {
                PermissionRequester.with(this).request(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                        Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else if (view == binding.ivEmoji) {
            showEmojiPanel();
        } else if (view == binding.ivCall) {
            // 打开通话选择窗口
            CallDialogFragment.showDialog(getSupportFragmentManager(), userInfo);
        }
    }

    /**
     * Applies emoji panel output: the /delete marker sends a DEL key event, so the input removes
     * one character as a backspace would; any other text replaces the current selection, or is
     * inserted at the cursor when nothing is selected.
     */
    private void insertText(String expression) {
        Editable editable = binding.etInput.getText();
        if (expression.equals("/delete")) {
            binding.etInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = binding.etInput.getSelectionStart();
            int end = binding.etInput.getSelectionEnd();
            // A negative selection start means no cursor; the text then goes at position 0.
            if (start < 0)
                start = 0;
            editable.replace(start, start < 0 ? 0 : end, expression);
        }
    }

    /**
     * Runs on every global layout of rlContent; only a real height change, such as the keyboard
     * opening, stores the new height and jumps to the last message, so ordinary relayouts do not
     * move the user's scroll position.
     */
    private void updateListHeight() {
        if (keyboardHeight != binding.rlContent.getHeight()) {
            keyboardHeight = binding.rlContent.getHeight();
            scrollToLast();
        }
    }

    /**
     * Touching the list dismisses the keyboard and the emoji panel; returning false lets the list
     * keep scrolling.
     */
    private boolean onMessageListTouch(View view, MotionEvent motionEvent) {
        hideKeyboard();
        if (binding.llEmoji.getVisibility() == View.VISIBLE) {
            binding.llEmoji.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Dispatches clicks on the child views registered in initMessageList by view id; position
     * indexes msgAdapter's data.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == ResourceIds.ViewIds.iv_avatar) {
            // The route argument userStringId is filled with getNickname, as in the report route
            // and the block request.
            RouterHelper.getInstance().build("/user/detail/activity").withString("userStringId", userInfo.getNickname()).navigation(this);
        } else if (view.getId() == ResourceIds.ViewIds.iv_failed) {
            retryMessage(msgAdapter.getItem(position));
        } else if (view.getId() == ResourceIds.ViewIds.ll_call) {
            // Tapping a call record starts a new call of the same kind. NetCallAttachment compares
            // its type with the audio channel value, CallAttachment treats callType 1 as audio,
            // and VideoAttachment2 always starts video; any other attachment does nothing.
            IMMessage nimMessage = msgAdapter.getItem(position);
            if (nimMessage.getAttachment() instanceof NetCallAttachment) {
                NetCallAttachment callAttachment = (NetCallAttachment) nimMessage.getAttachment();
                if (callAttachment.getType() == ChannelType.AUDIO.getValue()) {
                    CallLauncher.start(this, this, userInfo, CallLauncher.TYPE_AUDIO);
                } else {
                    CallLauncher.start(this, this, userInfo, CallLauncher.TYPE_VIDEO);
                }
            } else if (nimMessage.getAttachment() instanceof CallAttachment) {
                CallAttachment callAttachment = (CallAttachment) nimMessage.getAttachment();
                if (callAttachment.getCallType() == 1) {
                    //语音
                    CallLauncher.start(this, this, userInfo, CallLauncher.TYPE_AUDIO);
                } else {
                    CallLauncher.start(this, this, userInfo, CallLauncher.TYPE_VIDEO);
                }
            } else if (nimMessage.getAttachment() instanceof VideoAttachment2) {
                CallLauncher.start(this, this, userInfo, CallLauncher.TYPE_VIDEO);
            }
        } else if (view.getId() == ResourceIds.ViewIds.fl_priPhoto) {
            ImageView imageView = view.findViewById(ResourceIds.ViewIds.iv_pic);
            openPhoto(position, imageView);
        } else if (view.getId() == ResourceIds.ViewIds.fl_locationMap) {
            // The location map opens only for VIP users; others are sent to the VIP purchase
            // route.
            if (isVip) {
                MapActivity.start(SocialContactActivity.this, JsonUtils.toJson(userInfo), msgAdapter.getItem(position));
            } else {
                RouterHelper.getInstance().build("/user/login/vip/activity").navigation(SocialContactActivity.this);
            }
        }
    }

    /**
     * Shows the image of a PrivatePhotoAttachment message and ignores other types. A private photo
     * counts as bought once its local extension holds privatePhotoUrl, written by buyPrivatePhoto,
     * and that URL replaces the attachment image. An unbought private photo goes to
     * privatePhotoTap; otherwise the image opens from the tapped view, or by URL when no view is
     * given.
     */
    public final void openPhoto(int position, ImageView view) {
        IMMessage message = (IMMessage) msgAdapter.getItem(position);
        boolean current = false;
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof PrivatePhotoAttachment) {
            PrivatePhotoAttachment photo = (PrivatePhotoAttachment) attachment;

            String remote = photo.getImage();
            if (photo.isPrivate()) {
                //取本地查看信息
                Map<String, Object> localMap = message.getLocalExtension();
                if (localMap != null && localMap.containsKey("privatePhotoUrl")) {
                    remote = (String) localMap.get("privatePhotoUrl");
                    current = true;
                }
            }
            if (photo.isPrivate() && !current) {
                //是隐私照，并且没购买过
                privatePhotoTap(message);
            } else if (view != null) {
                //是普通大图或者隐私照并且购买过
                ImageBrowser.showInView(this, view, remote);
            } else {
                ImageBrowser.showUrl(this, remote);
            }
        }
    }

    /**
     * Touch handler for hold-to-talk. It refuses when AppConfig.enabled is off and requests at
     * most one missing permission per touch (microphone, then media images, then media audio, or
     * storage below Android 13). Down starts the recorder and UI, up or cancel stops it, and move
     * toggles the cancel hint by whether the finger left the button area.
     */
    private boolean onVoiceTouch(View view, MotionEvent motionEvent) {
        if (!AppConfig.enabled) {
            // The toast appears only on ACTION_DOWN, so move events of the same gesture do not
            // repeat it.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ToastUtils.show(ResourceIds.StringIds.can_not_recorder_voice);
            }
            return false;
        }

        if (PermissionRequester.with(this).isGranted(Manifest.permission.RECORD_AUDIO) == false) {
            PermissionRequester.with(this).request(Manifest.permission.RECORD_AUDIO);
            return false;
        }

        if (PermissionRequester.with(this).isGranted(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES) == false) {
            PermissionRequester.with(this).request(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                    Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES);
            return false;
        }

        if (PermissionRequester.with(this).isGranted(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_AUDIO) == false) {
            PermissionRequester.with(this).request(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                    Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_AUDIO);
            return false;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Set before the recorder starts so onRecordStart, which may fire later, knows the
            // finger is still down.
            recordingStarted = true;
            initRecorder();
            startRecordingUi();
            onRecordStartDone();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            onRecordEndDone();
            // Cleared before stopRecording so a start callback arriving after release shows no
            // recording UI.
            recordingStarted = false;
            stopRecording(isOutsideRecord(view, motionEvent));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            recordingStarted = true;
            onRecordMove(isOutsideRecord(view, motionEvent));
        }
        return false;
    }

    private void onMoreMenuClick(View view) {
        showMoreMenu();
    }

    /**
     * 收到消息
     */
    private void onNewMessages(List<IMMessage> imMessages) {
        // A null or empty batch is ignored before any list work.
        if (imMessages == null || imMessages.isEmpty()) {
            return;
        }
        appendNewMessages(imMessages);
    }

    private void onReceiveMessage(IMMessage imMessage) {
        // Status updates for other sessions are dropped; only this peer's messages reach the list.
        if (!imMessage.getSessionId().equals(userInfo.getSignature())) {
            return;
        }
        updateMessageInList(imMessage);
    }

    /**
     * Handles the peer's typing signal: for this session, while the screen is resumed, a JSON body
     * with id 1001 shows the typing hint for data.showTime seconds. Pending swaps are removed
     * first, so a new signal restarts the countdown. showTime 3 keeps the hint for 3000 ms, and 0
     * falls back to 2000 ms. Non-JSON content is ignored.
     */
    private void onCustomNotification(CustomNotification customNotification) {
        if (!TextUtils.equals(userInfo.getSignature(), customNotification.getSessionId())) {
            return;
        }
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        String content = customNotification.getContent();
        try {
            JSONObject json = new JSONObject(content);
            String id = json.getString("id");
            if (TextUtils.equals(id, "1001")) {
                JSONObject data = json.getJSONObject("data");
                int showTime = data.getInt("showTime");
                uiHandler.removeMessages(101);
                uiHandler.removeMessages(102);
                uiHandler.sendEmptyMessage(101);
                // showTime 为秒, 为 0 时默认显示 2 秒
                long delay = showTime * 1000;
                if (delay == 0) {
                    delay = 2000;
                }
                uiHandler.sendEmptyMessageDelayed(102, delay);
            }
        } catch (Exception e) {
            //收到的消息; 非Json格式
        }
    }

    /**
     * Tap handler of the more-menu overlay; it hides the overlay and does nothing else.
     */
    private void hideBlockPanel(View view) {
        binding.layoutMore.getRoot().setVisibility(View.GONE);
    }

    /**
     * Runs when an answer row is picked: hides the question panel, marks the question message
     * answered in its local extension, saves that through the SDK, then sends the chosen answer
     * text and ids as an AnswerAttachment to the question's session.
     */
    private void onAnswerSelected(IMMessage message, AnswerAdapter answerAdapter, BaseQuickAdapter qAdapter, View view, int position) {
        binding.llQaMessage.setVisibility(View.GONE);

        Map<String, Object> localExtension = message.getLocalExtension();
        // When there is no local extension yet, a new map is created so the answered flag can be
        // stored.
        if (localExtension == null) {
            localExtension = new HashMap<>();
        }
        localExtension.put("answered", true);
        message.setLocalExtension(localExtension);
        NIMClient.getService(MsgService.class).updateIMMessage(message);

        AnswerAttachment answerAttachment = new AnswerAttachment();
        answerAttachment.setAnswer((answerAdapter.getItem(position)).answer);
        answerAttachment.setIds((answerAdapter.getItem(position)).ids);
        sendAnswer(message.getSessionId(), answerAttachment);
    }

    /**
     * Touching the input opens the keyboard after a short delay and hides the emoji panel;
     * returning false keeps normal cursor handling.
     */
    private boolean onInputTouch(View view, MotionEvent motionEvent) {
        showKeyboardDelayed();
        binding.llEmoji.setVisibility(View.GONE);
        return false;
    }

    /**
     * Wraps the gift dialog's result, including extra, in a GiftAttachment and sends it through
     * sendMessage, which shows it in the list first.
     */
    private void sendGiftMessage(SendResult giftResult) {
        GiftAttachment giftAttachment = new GiftAttachment(giftResult.giftName, giftResult.giftIcon, giftResult.giftId,
                giftResult.diamonds, giftResult.animation, giftResult.number, giftResult.giftType, giftResult.giftLevel, giftResult.extra);
        IMMessage imMessage = MessageBuilder.createCustomMessage(userInfo.getSignature(), SessionTypeEnum.P2P, giftAttachment);
        sendMessage(imMessage);
    }

    /**
     * Applies one history page on the main thread. The page is prepended because it is older than
     * everything already loaded. On the first page, any message the live observers already added
     * is removed when isTheSame matches, so it is not shown twice: if message A arrived live and
     * is also in the page, the live copy is dropped and the page copy kept. Only the first page
     * scrolls to the end.
     */
    private void applyHistory(List<IMMessage> imMessages) {
        // The pull-to-refresh spinner stops for every result, including a null page.
        binding.srlMsg.setRefreshing(false);
        if (imMessages == null) {
            return;
        }
        if (firstLoad && msgAdapter.getItemCount() > 0) {
            for (IMMessage message : imMessages) {
                Iterator<IMMessage> iterator = msgAdapter.getData().iterator();
                while (iterator.hasNext()) {
                    IMMessage imMessage = iterator.next();
                    if (imMessage.isTheSame(message)) {
                        msgAdapter.remove(imMessage);
                        break;
                    }
                }
            }
        }
        msgAdapter.addData(0, imMessages);
        if (firstLoad) {
            scrollToLast();
        }
        firstLoad = false;
    }

    /**
     * 消息状态更新
     */
    public final void updateMessageInList(IMMessage imMessage) {
        // Applies a status update: a message already in the list is replaced in place by uuid, and
        // an unknown outgoing message goes to insertOldestMessage for placement by time. Unknown
        // incoming messages are ignored here.
        int index = indexOfUuid(imMessage.getUuid());
        if (index < 0) {
            if (imMessage.getDirect() == MsgDirectionEnum.Out) {
                insertOldestMessage(imMessage);
            }
        } else if (index >= 0 && index < msgAdapter.getItemCount()) {
            replaceMessageAt(imMessage, index);
        }
    }

    /**
     * Merges newly received messages. shouldScroll is computed before adding, so the list follows
     * new messages only when the last row was already fully visible, and a user reading older
     * messages stays in place. Other sessions are skipped, the list is re-sorted by time, and the
     * adapter refreshes once per batch.
     */
    public final void appendNewMessages(List<IMMessage> imMessages) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvMessage.getLayoutManager();
        int last = layoutManager.findLastCompletelyVisibleItemPosition();
        boolean shouldScroll = last >= msgAdapter.getItemCount() - 1;
        boolean inserted = false;
        Logger.log("索要礼物", "newMessageCome");
        for (IMMessage message : imMessages) {

            // A received call record that carries a video URL is marked draft before it enters the
            // list.
            if (message.getMsgType().getValue() == MsgTypeEnum.custom.getValue()) {//自定义消息
                if (message.getAttachment() instanceof CallAttachment) {//通话记录
                    CallAttachment callAttachment = (CallAttachment) message.getAttachment();
                    if (callAttachment.hasVideoUrl()) {
                        message.setStatus(MsgStatusEnum.draft);
                    }
                }
            }

            if (message.getSessionId().equals(userInfo.getSignature())) {
                msgAdapter.getData().add(message);
                inserted = true;
            }
        }
        if (inserted) {
            if (msgAdapter.getData().size() > 0) {
                //msg时间顺序排列
                Collections.sort(msgAdapter.getData(), (o1, o2) -> SocialContactActivity.compareMessagesByTime(o1, o2));
            }
            msgAdapter.notifyDataSetChanged();
        }
        if (inserted && shouldScroll) {
            SocialContactActivity.this.scrollToBottom();
        }
    }

    /**
     * Switches playback to the earpiece when the sensor's first value equals 0 and back for any
     * other value; the sensor is registered in onResume and unregistered in onPause.
     */
    public final void initProximity() {
        proximityMonitor = new ProximitySensor(new ProximitySensor.Callback() {
            @Override
            public void onChanged(float[] values) {
                AudioPlayerManager.getInstance(SocialContactActivity.this.getApplicationContext())
                        .setEarpieceMode(Float.compare(0.0F, values[0]) == 0);
            }
        });
    }

    /**
     * Keeps the screen on while recording, and stopRecording clears the flag again.
     * recordCancelled is reset so a cancelled earlier take does not carry over.
     */
    public final void startRecordingUi() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.startRecord();
        recordCancelled = false;
    }

    /**
     * Builds the title bar: a more button that opens the report and block menu, plus a custom
     * middle view with the name, the verified icon and a status, where tapping the middle view
     * opens SocialSettingActivity. The status shows only for active users, styled busy when admin
     * is set and online otherwise.
     */
    public final void initTitleBar() {
        getTitleBar().setRightButton("", ResourceIds.CommonIds.chat_more, view -> onMoreMenuClick(view));
        titleBarBinding = ChatSocialContactTitleBarMiddleBinding.inflate(getLayoutInflater());
        getTitleBar().getMiddleContainer().removeAllViews();
        getTitleBar().getMiddleContainer().addView(titleBarBinding.getRoot());
        titleBarBinding.tvNickname.setText(userInfo.getName());
        titleBarBinding.getRoot().setOnClickListener(v -> SocialSettingActivity.start(this, userInfo));
        titleBarBinding.ivVip.setVisibility(userInfo.isVerified() ? View.VISIBLE : View.GONE);
        if (userInfo.active) {
            titleBarBinding.tvStatus.setVisibility(View.VISIBLE);
            if (userInfo.admin) {
                titleBarBinding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        getDrawable(ResourceIds.DrawableIds.chat_shape_social_busy), null, null, null);
                titleBarBinding.tvStatus.setText(ResourceIds.StringIds.home_item_hot_busy);
                titleBarBinding.tvStatus.setTextColor(ContextCompat.getColor(this, ResourceIds.ColorIds.color_f9b83a));
            } else {
                titleBarBinding.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        getDrawable(ResourceIds.DrawableIds.chat_shape_social_online), null, null, null);
                titleBarBinding.tvStatus.setText(ResourceIds.StringIds.home_item_hot_online);
                titleBarBinding.tvStatus.setTextColor(ContextCompat.getColor(this, ResourceIds.ColorIds.color_24ff00));
            }
        } else {
            titleBarBinding.tvStatus.setVisibility(View.GONE);
        }
    }

    public final void onRecordStartDone() {
    }

    /**
     * Creates the AAC recorder once, passing 120 as its limit argument; later calls reuse it. On
     * start it shows the panel and timer only if the finger is still down. Reaching the limit
     * hides the panel and ends the take through handleEndRecord, and success sends the file as an
     * audio message.
     */
    public final void initRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(this, RecordType.AAC, 120, new IAudioRecordCallback() {
                @Override
                public void onRecordFail() {
                    // The failure toast appears only when a recording had actually started.
                    if (isRecording) {
                        ToastUtils.show(ResourceIds.StringIds.recordFailed);
                    }
                }

                @Override
                public void onRecordReachedMaxTime(int maxTime) {
                    hideRecordViews();
                    audioRecorder.handleEndRecord(true, maxTime);
                }

                @Override
                public void onRecordStart(File file, RecordType recordType) {
                    isRecording = true;
                    if (!recordingStarted) {
                        return;
                    }
                    showRecordViews();
                    showRecordPanel(false);
                    startRecordTimer();
                }

                @Override
                public void onRecordSuccess(File file, long duration, RecordType recordType) {
                    sendAudio(file, duration);
                }

                @Override
                public void onRecordCancel() {
                }

                @Override
                public void onRecordReady() {
                }
            });
        }
    }

    public final void onRecordEndDone() {
    }

    /**
     * 按时间顺序插入不在列表中的消息
     */
    public final void insertOldestMessage(IMMessage message) {
        // Inserts a message missing from the list only when it is newer than the oldest loaded
        // message or the list is empty; older ones are left to history paging. The slot is the
        // first item with a larger time, so equal times go after: with times 10, 20, 30, a message
        // at 25 lands at index 2 and one at 30 at index 3. A local extension with isDeletedMsg
        // true keeps it out.
        List<IMMessage> data = msgAdapter.getData();
        if (data.size() == 0 || message.getTime() > data.get(0).getTime()) {
            int index;
            for (index = 0; index < data.size(); index++) {
                IMMessage item = data.get(index);
                if (message.getTime() < item.getTime()) {
                    break;
                }
            }
            Map<String, Object> localExtension = message.getLocalExtension();
            boolean deleted = localExtension != null && localExtension.containsKey("isDeletedMsg")
                    && ((Boolean) localExtension.get("isDeletedMsg")).booleanValue();
            if (!deleted) {
                msgAdapter.addData(index, message);
            }
        }
    }

    /**
     * Flips between text and hold-to-talk input; the switch button shows the icon of the other
     * mode. Entering voice mode hides the keyboard, and going back to text shows it after a delay.
     */
    public final void toggleVoiceInput() {
        binding.llEmoji.setVisibility(View.GONE);
        if (binding.etInput.getVisibility() == View.VISIBLE) {
            binding.tvVoiceInput.setVisibility(View.VISIBLE);
            binding.etInput.setVisibility(View.GONE);
            binding.ivSwitchInput.setImageResource(ResourceIds.CommonIds.chat_icon_text_input);
            hideKeyboard();
        } else {
            binding.tvVoiceInput.setVisibility(View.GONE);
            binding.etInput.setVisibility(View.VISIBLE);
            binding.ivSwitchInput.setImageResource(ResourceIds.CommonIds.chat_icon_voice_input);
            showKeyboardDelayed();
        }
    }

    /**
     * Starts a fresh one-second timer from 0. The first tick runs at once, so the label reads 0:00
     * and then 0:01 a second later. The label and the counter change on the UI thread because
     * Timer runs its task on its own background thread.
     */
    public final void startRecordTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        recordSeconds = 0;
        recordTimerTask = new TimerTask() {
            @Override
            public void run() {
                SocialContactActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String text = SocialContactActivity.formatDuration(recordSeconds);
                        binding.tvVoiceTime.setText(text);
                        recordSeconds = recordSeconds + 1;
                    }
                });
            }
        };
        (recordTimer = new Timer()).schedule(recordTimerTask, 0L, 1000L);
    }

    /**
     * Swaps the item at index for the updated message object, which redraws that row.
     */
    public final void replaceMessageAt(IMMessage message, int index) {
        msgAdapter.setData(index, message);
    }


    /**
     * Shows the more-menu overlay and rebinds its listeners on every call. Report opens the report
     * route for the peer. Block asks for confirmation, calls the block API and, on success, posts
     * a BlockEvent that this activity receives in block and closes itself.
     */
    public final void showMoreMenu() {
        binding.layoutMore.getRoot().setVisibility(View.VISIBLE);
        hideKeyboard();
        binding.layoutMore.getRoot().setOnClickListener(v -> hideBlockPanel(v));
        binding.layoutMore.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutMore.getRoot().setVisibility(View.GONE);
                RouterHelper.getInstance().build("/user/report/activity")
                        .withString("userStringId", userInfo.getNickname())
                        .withInt("position", ReportPosition.POSITION_PERSONALINFO.getValue())
                        .navigation(SocialContactActivity.this);
            }
        });
        binding.layoutMore.tvBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutMore.getRoot().setVisibility(View.GONE);
                CommonDialogFragment.showDialog(getSupportFragmentManager(),
                        getString(ResourceIds.StringIds.block_content),
                        new CommonDialogFragment.ActionListener() {
                            @Override
                            public void onConfirm() {
                                SayHiApi.block(SocialContactActivity.this, new EventRequest(userInfo.getNickname()), new DefaultCallback<ApiResponse<Void>>() {
                                    @Override
                                    public void onSuccess(Response<ApiResponse<Void>> response) {
                                        super.onSuccess(response);
                                        ToastUtils.showSuccess((ResourceIds.StringIds.block_success));
                                        EventBusHelper.getInstance().post(new BlockEvent(userInfo.getNickname()));
                                    }

                                    @Override
                                    public void onFailure(int code, String message) {
                                        super.onFailure(code, message);
                                        ToastUtils.showFailure((ResourceIds.StringIds.block_failure));
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

            }
        });
    }

    /**
     * Closes the chat when any screen reports that this peer was blocked, matched by nickname.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void block(BlockEvent event) {
        if (TextUtils.equals(event.userId, userInfo.getNickname())) {
            finish();
        }
    }


    /**
     * Opens the gallery for one image with the camera shortcut enabled and no preview; the result
     * arrives in onActivityResult under CHOOSE_REQUEST.
     */
    public final void openGalleryPicker() {
        // 进入相册
        PictureSelectionModel pictureSelectionModel = PictureSelectionConfig.applyCommonConfig(PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureUIStyle(PictureStyleFactory.createDefaultStyle(this)));
        pictureSelectionModel.selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)//单选的时候 点击直接返回
                .isPreviewImage(false)//点击不显示大图
                .isCamera(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Injects the router extras, then parses the peer profile. An empty extra shows a toast and
     * finishes the screen, and onCreate stops when userInfo ends up null.
     */
    public final void parseUserInfo() {
        RouterHelper.getInstance().inject(this);
        // 先判空
        if (TextUtils.isEmpty(userResponseJson)) {
            ToastUtils.show((ResourceIds.StringIds.net_error_click_again));
            finish();
        }
        userInfo = JsonUtils.fromJson(userResponseJson, UserResponse.class);
    }


    /**
     * 问答
     */
    public final void showAnswerPanel(IMMessage message) {
        // Shows the question panel for a message pushed from the adapter through onImMessage; the
        // attachment is cast without a check, so it must be a QuestionAttachment. A new
        // AnswerAdapter is built per question, and tapping an answer goes to onAnswerSelected.
        binding.llQaMessage.setVisibility(View.VISIBLE);
        QuestionAttachment questionAttachment = (QuestionAttachment) message.getAttachment();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvAnswer.setLayoutManager(linearLayoutManager);
        AnswerAdapter answerAdapter = new AnswerAdapter(questionAttachment.getAnswers());
        binding.rvAnswer.setAdapter(answerAdapter);

        binding.tvQuestion.setText(questionAttachment.getQuestion());
        answerAdapter.setOnItemClickListener((adapter, view, position) -> onAnswerSelected(message, answerAdapter, adapter, view, position));
    }

    /**
     * 重发消息
     */
    public final void resendMessage(IMMessage imMessage) {
        // Moves a message to the end of the list and sends it again with the resend flag set. The
        // last list item with the same uuid is marked sending and removed, the given message is
        // appended and the list scrolled down; if nothing matches, the message is only sent. Every
        // message type goes through sendViaService the same way.
        IMMessage item = null;
        for (Iterator<IMMessage> iterator = msgAdapter.getData().iterator(); iterator.hasNext(); ) {
            IMMessage type = iterator.next();
            if (TextUtils.equals(type.getUuid(), imMessage.getUuid())) {
                item = type;
            }
        }
        if (item != null) {
            item.setStatus(MsgStatusEnum.sending);
            msgAdapter.remove(item);
            msgAdapter.addData(imMessage);
            scrollToBottom();
        }
        if (imMessage.getMsgType() == MsgTypeEnum.image) {
            sendViaService(imMessage, true);
        } else if (imMessage.getMsgType() == MsgTypeEnum.audio) {
            sendViaService(imMessage, true);
        } else {
            sendViaService(imMessage, true);
        }
    }

    /**
     * Buys a private photo; getPhotoId must hold a decimal number because it is parsed as a long.
     * On success the URL and price go into the local extension, which is then saved, matching rows
     * are redrawn, a PictureScoreAttachment message is sent without being added to the list, and
     * the photo opens. Code 9 opens the diamond route, and other errors show a toast.
     */
    public final void buyPrivatePhoto(IMMessage photoMessage) {
        PrivatePhotoAttachment attachment = (PrivatePhotoAttachment) photoMessage.getAttachment();
        PrivatePhotoRequest photoRequest = new PrivatePhotoRequest();
        photoRequest.photoId = Long.parseLong(attachment.getPhotoId());
        photoRequest.account = userInfo.getSignature();
        photoRequest.messageId = photoMessage.getUuid();

        ApiRepository.buyPrivatePhoto(SocialContactActivity.this, photoRequest, new DefaultCallback<ApiResponse<PrivatePhotoResult>>(SocialContactActivity.this) {
            @Override
            public void onSuccess(Response<ApiResponse<PrivatePhotoResult>> response) {
                super.onSuccess(response);
                //记录下
                Map<String, Object> localMap = photoMessage.getLocalExtension();
                if (localMap == null) {
                    localMap = new HashMap<>();
                }
                localMap.put("privatePhotoUrl", response.body().getData().url);
                localMap.put("buydiamonds", response.body().getData().diamonds);
                photoMessage.setLocalExtension(localMap);

                NIMClient.getService(MsgService.class).updateIMMessage(photoMessage);

                int cur = 0;
                for (Iterator<IMMessage> iterator = msgAdapter.getData().iterator(); iterator.hasNext(); ) {
                    IMMessage imMessage = iterator.next();
                    if (photoMessage.getUuid().equals(imMessage.getUuid())) {
                        msgAdapter.notifyItemChanged(cur);
                    }
                    cur++;
                }
                PictureScoreAttachment attachment = new PictureScoreAttachment(photoMessage.getUuid(), response.body().getData().photoId, response.body().getData().diamonds);
                IMMessage imMessage = MessageBuilder.createCustomMessage(userInfo.getSignature(), SessionTypeEnum.P2P, attachment);
                sendRetry(imMessage);
                ToastUtils.show(ResourceIds.StringIds.buy_pri_photo_success);
                ImageBrowser.showUrl(SocialContactActivity.this, response.body().getData().url);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (code == 9) {
                    RouterHelper.getInstance().build("/user/login/diamond/activity").navigation(SocialContactActivity.this);
                } else {
                    ToastUtils.show(ResourceIds.StringIds.buy_pri_photo_failed);
                }
            }
        });
    }

    /**
     * Fetches the current user and updates isVip, the input views and all list rows; a failure
     * makes the list treat the user as non-VIP but leaves the input views as they were.
     */
    public final void refreshVipStatus() {
        UserInfoManager.getInstance().fetchUserInfoWithOwner(this, new UserInfoManager.UserInfoCallback() {
            @Override
            public void onFailure(int code) {
                isVip = false;
                //更新vip,更新消息列表
                msgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                isVip = loginResult.vip;
                //更新ui
                updateVipViews(isVip);
                //更新消息列表
                msgAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Updates the cancel hint while recording, acting only when the cancel state actually changes,
     * so repeated moves in the same zone do not redraw.
     */
    public final void onRecordMove(boolean cancel) {
        if (!isRecording) {
            return;
        }
        if (recordCancelled == cancel) {
            return;
        }
        recordCancelled = cancel;
        showRecordPanel(cancel);
    }

    /**
     * Tap handler for the failed icon, used only for outgoing messages. Failed messages are
     * resent, and so are messages of any status without a FileAttachment; messages with a
     * FileAttachment are resent only after a failure.
     */
    public final void retryMessage(IMMessage imMessage) {
        if (imMessage.getDirect() == MsgDirectionEnum.Out) {
            if (imMessage.getStatus() == MsgStatusEnum.fail) {
                resendMessage(imMessage);
            } else if (!(imMessage.getAttachment() instanceof FileAttachment)) {
                resendMessage(imMessage);
            }
        }
    }

    /**
     * Shows the recorder area and picks between the normal panel and the release-to-cancel panel.
     */
    public final void showRecordPanel(boolean canceled) {
        showRecordViews();
        if (canceled) {
            binding.llVoiceRecorder.setVisibility(View.GONE);
            binding.llVoiceRecorderCancel.setVisibility(View.VISIBLE);
        } else {
            binding.llVoiceRecorder.setVisibility(View.VISIBLE);
            binding.llVoiceRecorderCancel.setVisibility(View.GONE);
        }
    }

    /**
     * 发送问答, 问答自定义消息的发送及其特殊
     */
    public final void sendAnswer(String uid, AnswerAttachment answerAttachment) {
        // Sends an answer message whose remote extension carries qaAnswer set to 1 to the peer. It
        // is shown in the list first and then sent without the resend flag.
        IMMessage imMessage = MessageBuilder.createCustomMessage(uid, SessionTypeEnum.P2P, answerAttachment);
        Map<String, Object> extension = imMessage.getRemoteExtension();
        if (extension == null) {
            extension = new HashMap<>();
        }
        extension.put("qaAnswer", "1");
        imMessage.setRemoteExtension(extension);
        msgAdapter.addData(imMessage);
        scrollToBottom();
        sendViaService(imMessage, false);
    }

    /**
     * Setup order: VIP views, click listeners, the message list, the voice touch handler, the
     * proximity sensor, the emoji pages, then the gift animation.
     */
    public final void initView() {
        loadInitialData();
        bindClicks();
        initMessageList();
        initInputTouch();
        initProximity();
        initEmojiPanel();
        startGiftLightAnimation();
    }

    /**
     * Common path for newly built messages: append, schedule the delayed scroll, then send.
     */
    public final void sendMessage(IMMessage imMessage) {
        msgAdapter.addData(imMessage);
        scrollToBottom();
        sendViaService(imMessage, false);
    }

    /**
     * 图片上传
     */
    public final void uploadImage(IMMessage imMessage, boolean isOldMsg, File file) {
        // isOldMsg tells ChatMessageSender whether the image is a resend; the activity is passed
        // along with the peer account.
        ChatMessageSender.getInstance().sendImage(imMessage, userInfo.getSignature(), isOldMsg, SocialContactActivity.this, file);
    }

    /**
     * The image message is appended and scrolled into view before its upload starts.
     */
    public final void sendImage(String path) {
        File file = new File(path);
        IMMessage imMessage = MessageBuilder.createImageMessage(userInfo.getSignature(), SessionTypeEnum.P2P, file);
        msgAdapter.addData(imMessage);
        scrollToBottom();
        uploadImage(imMessage, false, file);
    }

    /**
     * z is the resend flag: false for new messages, true when coming from resendMessage.
     */
    public final void sendViaService(IMMessage imMessage, boolean z) {
        ChatMessageSender.getInstance().send(imMessage, userInfo.getSignature(), z, SocialContactActivity.this);
    }

    /**
     * Called from the recorder's success callback; the recorded duration is stored in the message
     * and passed on to the upload.
     */
    public final void sendAudio(File file, long duration) {
        IMMessage imMessage = MessageBuilder.createAudioMessage(userInfo.getSignature(), SessionTypeEnum.P2P, file, duration);
        msgAdapter.addData(imMessage);
        scrollToBottom();
        uploadAudio(imMessage, false, file, duration);
    }

    public final void uploadAudio(IMMessage imMessage, boolean isOldMsg, File file, long duration) {
        ChatMessageSender.getInstance().sendAudio(imMessage, userInfo.getSignature(), isOldMsg, SocialContactActivity.this, file, duration);
    }


    /**
     * Sends the trimmed input; whitespace-only text is ignored and leaves the field as it is. The
     * field is cleared before sending, so a second tap finds it empty.
     */
    public final void sendText() {
        String trim = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return;
        }
        binding.etInput.setText("");
        IMMessage imMessage = MessageBuilder.createTextMessage(userInfo.getSignature(), SessionTypeEnum.P2P, trim);
        sendViaService(imMessage, false);
        msgAdapter.addData(imMessage);
        scrollToBottom();
    }


    /**
     * Ends the recording session: stops the timer, clears the keep-screen-on flag and hands
     * recordCancelled to completeRecord, so a slide-out cancel discards the take. The recorder
     * call is skipped when none was ever created.
     */
    public final void stopRecording(boolean cancel) {
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        if (recordTimerTask != null) {
            recordTimerTask.cancel();
        }
        isRecording = false;
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (audioRecorder != null) {
            audioRecorder.completeRecord(recordCancelled);
        }
        hideRecordViews();
    }

    /**
     * Sends a message without adding it to the list, such as the photo score notice.
     */
    public final void sendRetry(IMMessage imMessage) {
        sendViaService(imMessage, false);
    }

    /**
     * 获取列表当前最旧的消息
     */
    public final IMMessage oldestMessage() {
        // Returns the anchor for the next history query: the first list item, which is the oldest
        // because the list is kept in time order, or an empty message with time 0 when nothing is
        // loaded.
        if (msgAdapter.getItemCount() == 0) {
            return MessageBuilder.createEmptyMessage(userInfo.getSignature(), SessionTypeEnum.P2P, 0);
        }
        return msgAdapter.getItem(0);
    }

    /**
     * Wires the activity's onClick to every button it handles; the input field gets a touch
     * listener instead.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindClicks() {
        binding.ivSwitchInput.setOnClickListener(this);
        binding.flSend.setOnClickListener(this);
        binding.etInput.setOnTouchListener((view, motionEvent) -> onInputTouch(view, motionEvent));
        binding.ivGift.setOnClickListener(this);
        binding.flAudio.setOnClickListener(this);
        binding.flVideo.setOnClickListener(this);
        binding.tvUnlockVip.setOnClickListener(this);
        binding.ivEmoji.setOnClickListener(this);
        binding.ivPicture.setOnClickListener(this);
        binding.flGiftChat.setOnClickListener(this);
        binding.ivCall.setOnClickListener(this);
    }

    /**
     * Decides whether a voice-button touch counts as cancel: left or right of the view, or more
     * than 40 px above its top; moving below the view never counts. Example with x 100, width 200
     * and top 1500: raw x 350 is outside, raw y 1470 is inside, raw y 1450 is outside.
     */
    public final boolean isOutsideRecord(View view, MotionEvent motionEvent) {
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int i = iArr[0];
        int top = iArr[1];
        boolean outSideX = motionEvent.getRawX() < ((float) i) || motionEvent.getRawX() > ((float) (i + view.getWidth()));
        boolean outSideY = motionEvent.getRawY() < ((float) (top - 40));
        return outSideX || outSideY;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initInputTouch() {
        binding.tvVoiceInput.setOnTouchListener((view, motionEvent) -> onVoiceTouch(view, motionEvent));
    }

    /**
     * 礼物中心格效果
     */
    public final void startGiftLightAnimation() {
        // The quick-gift animation runs one second later through uiHandler, so onDestroy can drop
        // it if the screen closes first; the light animator starts at once on ivGiftLight.
        uiHandler.postDelayed(() -> playGiftAnimation(), 1000);
        lightAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, ResourceIds.AnimatorIds.chat_animator_chat_gift_light);
        lightAnimator.setTarget(binding.ivGiftLight);
        lightAnimator.start();
    }

    /**
     * Returns the sign of the time difference rather than casting the long difference to int,
     * which could overflow for far-apart times; for example times 5 and 9 give -1.
     */
    public static int compareMessagesByTime(IMMessage o1, IMMessage o2) {
        long time1 = o1.getTime();
        long time2 = o2.getTime();
        long diff = time1 - time2;
        if (diff == 0) {
            return 0;
        } else {
            return diff < 0 ? -1 : 1;
        }
    }

    /**
     * Queries up to 20 messages older than the current oldest one. Pull-to-refresh calls it too,
     * so each pull loads the next older page, and the result comes back through historyCallback.
     */
    public final void loadHistory() {
        NIMClient.getService(MsgService.class).queryMessageListEx(this.oldestMessage(), QueryDirectionEnum.QUERY_OLD, 20, true)
                .setCallback(historyCallback);
    }
    /**
     * Passes a successful page to postHistory; an error code or exception only stops the refresh
     * spinner.
     */
    public final RequestCallback<List<IMMessage>> historyCallback = new RequestCallbackWrapper<List<IMMessage>>() {
        @Override
        public void onResult(int code, List<IMMessage> result, Throwable exception) {
            if (code == 200 && exception == null) {
                if (result != null) {
                    postHistory(result);
                }
            } else {
                binding.srlMsg.setRefreshing(false);
            }
        }
    };




    /**
     * Linear search for the first list position with the given uuid, or -1 when it is absent.
     */
    public final int indexOfUuid(String id) {
        List<IMMessage> messages = msgAdapter.getData();
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getUuid(), id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the emoji panel and forces text mode so emoji can be inserted, hiding the keyboard so
     * the panel takes its place.
     */
    public final void showEmojiPanel() {
        binding.llEmoji.setVisibility(View.VISIBLE);
        if (binding.etInput.getVisibility() != View.VISIBLE) {
            binding.tvVoiceInput.setVisibility(View.GONE);
            binding.etInput.setVisibility(View.VISIBLE);
            binding.ivSwitchInput.setImageResource(ResourceIds.CommonIds.chat_icon_voice_input);
        }
        hideKeyboard();
    }

    /**
     * Loads private-photo settings for this peer. On success it stores them, writes the dialog
     * text and lastIndex into static fields shared by every PriPhotoDialog and
     * PrivatePhotoAttachment, redraws the list and updates an existing dialog.
     */
    public final void loadPrivatePhotoState() {
        //先请求接口
        ApiRepository.getPrivatePhotoState(SocialContactActivity.this, new UserRequest(userInfo.getNickname()),
                new DefaultCallback<ApiResponse<PrivatePhotoState>>(SocialContactActivity.this) {
                    @Override
                    public void onSuccess(Response<ApiResponse<PrivatePhotoState>> response) {
                        super.onSuccess(response);
                        privatePhotoState = response.body().getData();
                        PriPhotoDialog.htmlContent = response.body().getData().dialogContent;
                        PrivatePhotoAttachment.lastIndex = response.body().getData().lastIndex;
                        msgAdapter.notifyDataSetChanged();
                        if (priPhotoDialog != null) {
                            priPhotoDialog.setContent(response.body().getData().dialogContent);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    /**
     * Builds the gift dialog once, with gift type 1 and the peer's nickname as recipient, then
     * shows it unless it is already added, which keeps fast repeated taps from showing it twice.
     */
    public final void showGiftDialog() {
        if (giftDialog == null) {
            giftDialog = new GiftDialogFragment();
            giftDialog.setSendCallback(giftAttachment -> sendGiftMessage(giftAttachment));
            Bundle data = new Bundle();
            data.putInt("giftType", 1);
            data.putString("send_someone", userInfo.getNickname());
            giftDialog.setArguments(data);
        }

        if (!giftDialog.isAdded()) {
            giftDialog.show(getSupportFragmentManager(), giftDialog.toString());
        }
    }

    /**
     * Any screen posting ChatRefreshEvent makes this chat refetch VIP state and redraw its list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVip(ChatRefreshEvent event) {
        // 刷新vip会员状态
        refreshVipStatus();
    }

    /**
     * Moves the history result onto the main looper before it touches the adapter.
     */
    public final void postHistory(List<IMMessage> imMessages) {
        uiHandler.post(() -> applyHistory(imMessages));
    }

    /**
     * Merges a message from MessageReadEvent. If it is already listed, the last item with its uuid
     * is replaced. An unknown outgoing message is inserted only when it is newer than the oldest
     * loaded message or the list is empty, before the first item with a larger time: with times
     * 10, 20, 30, a message at 20 goes to index 2. Unknown incoming messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveLocalMessage(MessageReadEvent messageReadEvent) {
        int oldIndex = -1;
        for (int i = 0; i < msgAdapter.getData().size(); i++) {
            IMMessage message = msgAdapter.getData().get(i);
            if (TextUtils.equals(message.getUuid(), messageReadEvent.message.getUuid())) {
                oldIndex = i;
            }
        }

        if (oldIndex < 0) {
            //本地没有,判断是不是自己发送的
            if (messageReadEvent.message.getDirect() == MsgDirectionEnum.Out) {
                List<IMMessage> oldMsgs = msgAdapter.getData();
                boolean needInsert = true;
                //来时信任列表根据时间顺序排序好的
                if (oldMsgs.size() == 0) {
                    needInsert = true;
                } else {
                    if (messageReadEvent.message.getTime() > oldMsgs.get(0).getTime()) {
                        needInsert = true;
                    } else {
                        needInsert = false;
                    }
                }
                if (!needInsert) {//不再本地列表不保存
                    return;
                } else {//挨个找到最合理的位置
                    int insert = oldMsgs.size();
                    for (int i = 0; i < oldMsgs.size(); i++) {
                        IMMessage o = oldMsgs.get(i);
                        if (messageReadEvent.message.getTime() >= o.getTime()) {
                            continue;
                        } else {
                            insert = i;
                            break;
                        }
                    }
                    msgAdapter.addData(insert, messageReadEvent.message);
                }
            }
        } else if (oldIndex >= 0 && (oldIndex < msgAdapter.getData().size())) {//刷新
            msgAdapter.setData(oldIndex, messageReadEvent.message);
        }
    }

    /**
     * Hides the soft keyboard for the input's window and clears focus from the input.
     */
    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.etInput.getWindowToken(), 0);
        binding.etInput.clearFocus();
    }

    /**
     * Decides whether to confirm before buying. With no settings loaded, or with alwaysConfirm
     * set, the dialog always shows; otherwise it shows only while the stored pop count is 0, and
     * later taps buy directly.
     */
    public final void privatePhotoTap(IMMessage photoMessage) {
        if (privatePhotoState == null || privatePhotoState.alwaysConfirm) {
            showPriPhotoDialog(photoMessage);
        } else {
            int popCount = AppPreferences.getInstance().getPicPopCount();
            if (popCount == 0) {
                showPriPhotoDialog(photoMessage);
            } else {
                //不弹框,直接购买
                buyPrivatePhoto(photoMessage);
            }
        }
    }


    /**
     * Hides both recording panels; used when recording stops and when the time limit is reached.
     */
    public final void hideRecordViews() {
        binding.llVoiceRecorder.setVisibility(View.GONE);
        binding.llVoiceRecorderCancel.setVisibility(View.GONE);
    }

    // 隐私照弹窗
    public final void showPriPhotoDialog(IMMessage imMessage) {
        // One dialog is reused, and its listener is rebound to the tapped message each time.
        // Confirming buys the photo, then increments the pop count when confirmation is optional,
        // so the next tap skips the dialog, resets it to 0 when confirmation is mandatory, and
        // leaves it alone when no settings are loaded.
        if (priPhotoDialog == null) priPhotoDialog = new PriPhotoDialog();
        priPhotoDialog.setListener(new PriPhotoDialog.PhotoActionListener() {
            @Override
            public void onConfirm() {
                // 购买
                buyPrivatePhoto(imMessage);
                if (privatePhotoState != null && !privatePhotoState.alwaysConfirm) {
                    int popCount = AppPreferences.getInstance().getPicPopCount();
                    AppPreferences.getInstance().setPicPopCount(++popCount);
                } else if (privatePhotoState != null && privatePhotoState.alwaysConfirm) {
                    AppPreferences.getInstance().setPicPopCount(0);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        if (!priPhotoDialog.isAdded()) {
            priPhotoDialog.show(getSupportFragmentManager(), "PriPicPhoto");
        }

    }

    /**
     * Replaces the first list item with the failed message's uuid so its row shows the new status;
     * nothing changes when that message is not listed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMessage(MessageFailedEvent event) {
        int index = 0;
        for (IMMessage imMessage : msgAdapter.getData()) {
            if (imMessage.getUuid().equals(event.message.getUuid())) {
                msgAdapter.setData(index, event.message);
                break;
            }
            index++;
        }
    }

    /**
     * Shows the cached subscription state at once, then asks the server for the current VIP flag.
     */
    public final void loadInitialData() {
        boolean hasSubscription = UserInfoManager.getInstance().isAvailable();
        updateVipViews(hasSubscription);
        refreshVipStatus();
    }

    /**
     * Waits 100 ms so the input is visible and laid out before the keyboard is requested.
     */
    public final void showKeyboardDelayed() {
        uiHandler.postDelayed(() -> showKeyboard(), 100);
    }

    /**
     * Binds pull-to-refresh to history paging, loads the first page and fetches the private-photo
     * settings.
     */
    public final void setupList() {
        binding.srlMsg.setOnRefreshListener(() -> loadHistory());
        loadHistory();
        loadPrivatePhotoState();
    }

    /**
     * VIP users get the input row; other users see the unlock button in its place.
     */
    public final void updateVipViews(boolean hasSubscription) {
        if (hasSubscription) {
            binding.tvUnlockVip.setVisibility(View.GONE);
            binding.llInput.setVisibility(View.VISIBLE);
        } else {
            binding.tvUnlockVip.setVisibility(View.VISIBLE);
            binding.llInput.setVisibility(View.GONE);
        }
    }

    /**
     * Builds emoji pages from code points 0x1F601 up to 0x1F64F, which is 79 values. Each page
     * holds 27 cells, padded with 0 past the end, plus -1 for the delete button, so 28 cells a
     * page and 3 pages, the last with 25 emoji and 2 padding cells. One indicator dot is inflated
     * per page, and only the selected page's dot is marked.
     */
    public final void initEmojiPanel() {
        int column = 27;
        List<Integer> emojis = new ArrayList<>();
        //emoji
        for (int i = 0x1F601; i < 0x1F650; i++) {
            emojis.add(i);
        }
        //分页
        List<List<Integer>> pageEmojis = new ArrayList<>();
        for (int i = 0; i < emojis.size(); i++) {
            if (i % column == 0) {
                List<Integer> cells = new ArrayList<>();
                for (int j = i; j < (column + i); j++) {
                    if (j < emojis.size()) {
                        cells.add(emojis.get(j));
                    } else {
                        cells.add(0);
                    }
                }
                cells.add(-1);//一个删除按钮
                pageEmojis.add(cells);
            }
        }
        List<ImageView> pointViews = new ArrayList<>();
        //添加点
        for (int i = 0; i < pageEmojis.size(); i++) {
            View pointView = getLayoutInflater().inflate(ResourceIds.ChatLayoutIds.chat_item_point, null, false);
            ImageView point = pointView.findViewById(ResourceIds.ViewIds.iv_point);
            pointViews.add(point);
            binding.llControlPoint.addView(pointView);
        }

        //展示表情
        ExpressionAdapter expressionAdapter = new ExpressionAdapter(pageEmojis);
        binding.vp2Expression.setAdapter(expressionAdapter);
        expressionAdapter.setListener(text -> insertText(text));
        binding.vp2Expression.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //滑动时更新下标
                for (int i = 0; i < pointViews.size(); i++) {
                    if (i == position) {
                        pointViews.get(i).setSelected(true);
                    } else {
                        pointViews.get(i).setSelected(false);
                    }
                }
            }
        });
    }

    public final void showRecordViews() {
        binding.llVoiceRecorder.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the list: layout changes trigger updateListHeight, touches hide the keyboard, and
     * the adapter gets the peer profile. Adapter events either send a gift or open the question
     * panel, and child clicks on the avatar, location, private photo, failed icon and call rows go
     * to onItemChildClick.
     */
    public final void initMessageList() {
        binding.rlContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> updateListHeight());
        binding.rvMessage.setOnTouchListener((view, motionEvent) -> onMessageListTouch(view, motionEvent));

        msgAdapter = new MsgAdapter(userInfo, this);
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMessage.setAdapter(msgAdapter);
        msgAdapter.setListener(new MessageListener() {
            @Override
            public void onCustomEvent(MessageEvent event) {
                //执行送礼逻辑
                GiftSendRequest giftSendRequest = new GiftSendRequest();
                // A gift event first goes through the gift API, and the gift message is sent only
                // on success; code 9 shows the not-enough-diamonds toast and opens the diamond
                // route.
                giftSendRequest.target = SocialContactActivity.this.userInfo.getNickname();
                giftSendRequest.giftId = event.giftId;
                SayHiApi.sendGift(SocialContactActivity.this,
                        giftSendRequest,
                        new DefaultCallback<ApiResponse<SendResult>>(SocialContactActivity.this) {
                            @Override
                            public void onSuccess(Response<ApiResponse<SendResult>> response) {
                                super.onSuccess(response);
                                GiftAttachment giftAttachment = new GiftAttachment(event.giftName, event.giftIcon, event.giftId,
                                        event.diamonds, event.animation, event.number, event.giftType, event.giftLevel);
                                IMMessage imMessage = MessageBuilder.createCustomMessage(userInfo.getSignature(), SessionTypeEnum.P2P, giftAttachment);
                                sendMessage(imMessage);
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                super.onFailure(code, message);
                                if (code == 9) {
                                    ToastUtils.show(AppResources.AppStringIds.diamonds_not_enough);
                                    RouterHelper.getInstance().build("/user/login/diamond/activity").navigation(SocialContactActivity.this);
                                } else {
                                    ToastUtils.show(AppResources.AppStringIds.Sending_failed);
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });
            }

            @Override
            public void onImMessage(IMMessage message) {
                showAnswerPanel(message);
            }
        });
        msgAdapter.addChildClickViewIds(ResourceIds.ViewIds.iv_avatar, ResourceIds.ViewIds.fl_locationMap, ResourceIds.ViewIds.fl_priPhoto, ResourceIds.ViewIds.iv_failed, ResourceIds.ViewIds.ll_call);
        msgAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Focuses the input, puts the cursor at the end and asks the input method to show.
     */
    private void showKeyboard() {
        binding.etInput.requestFocus();
        binding.etInput.setSelection(binding.etInput.getText().length());
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(binding.etInput, 0);
    }

    /**
     * Each call loads and runs a new quick-gift animator on ivGiftQuick with a
     * GiftAnimatorListener bound to this activity.
     */
    private void playGiftAnimation() {
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, ResourceIds.AnimatorIds.chat_animator_chat_gift);
        animatorSet.setTarget(binding.ivGiftQuick);
        animatorSet.addListener(new GiftAnimatorListener(this));
        animatorSet.start();
    }

    /**
     * The scroll waits 200 ms so rows just added are laid out first; the count is read when the
     * runnable runs, so it includes every message added before then.
     */
    public final void scrollToBottom() {
        uiHandler.postDelayed(() -> binding.rvMessage.scrollToPosition(msgAdapter.getItemCount() - 1), 200);
    }


    /**
     * Scrolls at once to the current last row; used after a layout size change and after the first
     * history page.
     */
    public final void scrollToLast() {
        int last = msgAdapter.getItemCount();
        binding.rvMessage.scrollToPosition(last - 1);
    }
}
