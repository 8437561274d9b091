/*
 * Plays, full screen, the video attached to a chat message passed in the launching intent. On
 * creation it plays the local file at once if the attachment is already transferred and has a
 * path. Otherwise it asks the message service to download the attachment and shows a loading
 * indicator. It plays when the download succeeds, or only hides the indicator on failure. The
 * pending download is kept so onDestroy can abort it. The player is driven through
 * VideoPlayerManager in resume, stop and destroy.
 */
package com.welrovik.module_chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.databinding.CommonActivityVideoPlayerBinding;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import app.config.AppResources;
import video.VideoPlayerManager;

public class ChatVideoPlayerActivity extends BaseActivity<CommonActivityVideoPlayerBinding> {
    public static final String EXTRA_MESSAGE = "message";

    public String videoKey;
    public IMMessage message;
    public String videoPath;
    public AbortableFuture downloadFuture;
    /**
     * The message travels as a Serializable extra under EXTRA_MESSAGE, which onCreate casts back
     * to IMMessage.
     */
    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, ChatVideoPlayerActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    /**
     * Returns null without downloading when the attachment is missing or is not a FileAttachment.
     * Otherwise it starts the download with false as the second argument and attaches the callback
     * to the returned future.
     */
    public AbortableFuture downloadAttachment2(IMMessage msg, RequestCallback<Void> callback) {
        if (msg.getAttachment() == null || !(msg.getAttachment() instanceof FileAttachment)) {
            return null;
        }

        AbortableFuture<Void> future = NIMClient.getService(MsgService.class).downloadAttachment(msg, false);

        future.setCallback(callback);
        return future;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        if (isVideoDownloaded(message)) {
            playVideo(message);
        } else {
            downloadFuture = downloadAttachment2(message, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    // activity还在运行
                    if (ChatVideoPlayerActivity.this != null && !ChatVideoPlayerActivity.this.isFinishing() && !ChatVideoPlayerActivity.this.isDestroyed()) {
                        playVideo(message);
                    }
                }

                @Override
                public void onFailed(int code) {
                    onLoadFailed();
                }

                @Override
                public void onException(Throwable exception) {
                    onLoadFailed();
                }
            });
            // Shown after the download is requested; playVideo or onLoadFailed hides it again.
            showLoading();
        }

        findViewById(AppResources.IdRes2.back).setOnClickListener(view -> {
            onBackClicked(view);
        });

        // Read after the binding exists; onResume resumes playback only when this key is non-null.
        videoKey = binding.videoPlayer.getVideoKey();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        VideoPlayerManager.release(toString());

        if (downloadFuture != null) {
            downloadFuture.abort();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the GSY display type to 0 on every resume.
        GSYVideoType.setShowType(0);

        if (videoKey != null)
            VideoPlayerManager.resume(videoKey);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (videoKey != null)
            VideoPlayerManager.pause(toString());
    }

    public final void onLoadFailed() {
        hideLoading();
    }

    public final void playVideo(IMMessage message) {
        // Casts the attachment to VideoAttachment, keeps its local path in videoPath, and hands
        // that path to the player with null as the second argument.
        VideoAttachment video = (VideoAttachment) message.getAttachment();
        this.videoPath = video.getPath();

        String path = videoPath;
        binding.videoPlayer.setVideoUrl(path, null);
        binding.videoPlayer.startPlayLogic();
        hideLoading();
    }

    @Override
    public CommonActivityVideoPlayerBinding createBinding() {
        return CommonActivityVideoPlayerBinding.inflate(getLayoutInflater());
    }

    public final boolean isVideoDownloaded(IMMessage message) {
        // True only when the status is transferred and the video has a non-empty local path;
        // otherwise onCreate takes the download branch.
        if (message.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(((VideoAttachment)message.getAttachment()).getPath())) {
            return true;
        } else {
            return false;
        }
    }
}
