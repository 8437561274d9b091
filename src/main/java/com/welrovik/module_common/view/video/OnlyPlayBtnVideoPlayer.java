/*
 * Player that shows only a play/pause control and ignores touch gestures such as seeking. Clicks
 * on the click area or the start button go to clickStartIcon, which steps through the library's
 * playback states and fires its callbacks. pausedByUser keeps lifecycle resumes from restarting a
 * video the user paused. mPauseBeforePrepared records a pause taken while preparing or buffering,
 * so the next resume restarts or continues playback. Before starting, startPlayLogic notifies the
 * manager provider with the page key or, if there is none, the context's string form.
 */
package com.welrovik.module_common.view.video;

import app.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import com.bumptech.glide.request.RequestOptions;

import videocache.VideoManagerProvider;

import resources.R;

/**
 * 只显示播放按钮的播放器，不支持视频进度拖动
 */
public class OnlyPlayBtnVideoPlayer extends BaseVideoPlayer {

    /**
     * Set only when the user pauses a playing video through clickStartIcon, and cleared whenever
     * the playing UI is shown.
     */
    public boolean pausedByUser;

    public ImageView coverImage;

    public OnlyPlayBtnVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public OnlyPlayBtnVideoPlayer(Context context) {
        super(context);
    }

    public OnlyPlayBtnVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These views come from common_only_play_btn_player. The other constructors do not look
        // them up, so coverImage stays null there.
        coverImage = (ImageView) findViewById(R.id.iv_cover_only);
        findViewById(R.id.fl_click).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_only_play_btn_player;
    }

    /**
     *
     * @param videoUrl 视频地址
     * @param coverUrl 封面地址
     * @param placeHolderId  占位图id
     * @param errorId    错误显示的图片id
     */
    public void setVideoUrl(String videoUrl, String coverUrl,
                            int placeHolderId, int errorId) {
        // Unlike AllUIVideoPlayer, a null or empty cover URL is still handed to the loader.
        if (coverImage != null) {
            ImageLoader.withAppContext(getContext()).load(coverUrl)
                    .apply(new RequestOptions().placeholder(placeHolderId).error(errorId)).into(coverImage);
        }
        setUp(videoUrl, true, "");
    }

    public void setVideoUrl(String videoUrl, String coverUrl) {
        if (coverImage != null) {
            ImageLoader.withAppContext(getContext()).load(coverUrl).into(coverImage);
        }
        setUp(videoUrl, true, "");
    }

    @Override
    public void onClick(View v) {
        // Both the full-size click area and the start button toggle play and pause.
        if (v.getId() == R.id.fl_click || v.getId() == R.id.start) {
            clickStartIcon();
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // The start button stays hidden while playing.
        setViewShowState(mStartButton, GONE);

        // 重新播放，设置用户主动暂停标记为false
        pausedByUser = false;
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    public void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            return;
        }
        // Normal and error states start from scratch, showing the network confirmation dialog
        // first when the library asks for it.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            // 用户主动暂停
            pausedByUser = true;

            try {
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set again unconditionally, because onVideoPause changes state only when the manager
            // reports that it is playing.
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen");
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickStop");
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen");
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickResume");
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            // If playback never began and is not already set to start after preparing, request
            // that it start once prepared.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            // A pause taken while preparing or buffering is resumed through the full start path
            // rather than a plain manager start.
            if (mPauseBeforePrepared) {
                mPauseBeforePrepared = false;
                startButtonLogic();
            } else {
                try {
                    getGSYVideoManager().start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setStateAndUi(CURRENT_STATE_PLAYING);
            }
        } else if (mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            try {
                // onVideoPause must run before the state switches to PAUSE. It sets
                // mPauseBeforePrepared only while the state is still preparing or buffering.
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void startPlayLogic() {
        mPauseBeforePrepared = false;

        // The notification is scoped to the page key when one is set; otherwise it uses the
        // context's string form, which is also part of the video key.
        if (!TextUtils.isEmpty(pageKey)) {
            VideoManagerProvider.beforePlayInPage(pageKey);
        } else {
            VideoManagerProvider.beforePlayInContext(getContext().toString());
        }
        super.startPlayLogic();
    }

    /**
     * 暂停播放
     */
    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            mPauseBeforePrepared = true;
        }
        try {
            // Each getGSYVideoManager call fetches the manager again. The position is saved before
            // pausing so that a later resume can use it.
            if (getGSYVideoManager() != null && getGSYVideoManager().isPlaying()) {
                setStateAndUi(CURRENT_STATE_PAUSE);
                mCurrentPosition = getGSYVideoManager().getCurrentPosition();
                if (getGSYVideoManager() != null) {
                    getGSYVideoManager().pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复暂停播放
     *
     * @param seek 是否产生seek动作
     */
    @Override
    public void onVideoResume(boolean seek) {
        // 用户主动暂停，不进行自动恢复
        if (pausedByUser) {
            return;
        }

        // For a pause taken while preparing or buffering: if the state is not PLAYING, run the
        // full start path; otherwise just start the manager again.
        if (mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                startButtonLogic();
            } else {
                try {
                    getGSYVideoManager().start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            super.onVideoResume(seek);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 屏蔽滑动进度改变、改变亮度、音量等触摸操作
        return true;
    }
}
