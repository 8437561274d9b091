// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served; its players need native IJK libraries):
// a video view that inflates getLayoutId() (views found by GSY's id names: start, surface_container,
// thumb, layout_top), plays through its GSYVideoViewBridge on a TextureView and keeps GSY's states.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class StandardGSYVideoPlayer extends FrameLayout
        implements View.OnClickListener, View.OnTouchListener, GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected String mUrl = "";
    protected String mOriginUrl = "";
    protected String mTitle = "";
    protected boolean mCache;
    protected boolean mLooping;
    protected boolean mHadPlay;
    protected boolean mStartAfterPrepared = true;
    protected boolean mPauseBeforePrepared;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected long mCurrentPosition;
    protected View mStartButton;
    protected View mThumbImageView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTextureViewContainer;
    protected VideoAllCallBack mVideoAllCallBack;
    private Surface surface;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private View find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void init(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        View container = find("surface_container");
        mTextureViewContainer = container instanceof ViewGroup ? (ViewGroup) container : this;
        mStartButton = find("start");
        View thumb = find("thumb");
        mThumbImageViewLayout = thumb instanceof ViewGroup ? (ViewGroup) thumb : null;
        View top = find("layout_top");
        mTopContainer = top instanceof ViewGroup ? (ViewGroup) top : new FrameLayout(context);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        mTextureViewContainer.setOnTouchListener(this);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                surface = new Surface(st);
                getGSYVideoManager().setDisplay(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        mTextureViewContainer.addView(textureView, 0, new LayoutParams(-1, -1));
    }

    /**
     * Returns 0 here, while GSY returns its standard player layout; with 0, init inflates nothing,
     * and the TextureView goes straight into this view.
     */
    public int getLayoutId() {
        return 0;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /**
     * The title is only stored, and no view shows it as GSY's title bar does.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void resolveThumbImage(View thumb) {
        ViewGroup parent = mThumbImageViewLayout != null ? mThumbImageViewLayout : this;
        parent.addView(thumb, new LayoutParams(-1, -1));
    }

    public void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void startButtonLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        manager.setListener(this);
        if (surface != null) {
            manager.setDisplay(surface);
        }
        mHadPlay = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // Headers, cache path and extension are passed as null and speed as 1, so playback speed
        // can't be changed through this player.
        manager.prepare(mUrl, null, mLooping, 1f, mCache, null, null);
    }

    public void startAfterPrepared() {
        mHadPlay = true;
        getGSYVideoManager().start();
        if (mCurrentPosition > 0) {
            getGSYVideoManager().seekTo(mCurrentPosition);
            mCurrentPosition = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        if (mStartAfterPrepared && !mPauseBeforePrepared) {
            startAfterPrepared();
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    /**
     * Always false here, so nothing is checked, while GSY asks before playing over a network that
     * is not Wi-Fi.
     */
    public boolean isShowNetConfirm() {
        return false;
    }

    /**
     * Starts playback at once, where GSY first shows a confirm dialog.
     */
    public void showWifiDialog() {
        startPlayLogic();
    }

    public boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    public void onVideoPause() {
        if (getGSYVideoManager().isPlaying()) {
            mCurrentPosition = getGSYVideoManager().getCurrentPosition();
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void release() {
        if (isCurrentMediaListener()) {
            getGSYVideoManager().releaseMediaPlayer();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            if (seek && mCurrentPosition > 0) {
                getGSYVideoManager().seekTo(mCurrentPosition);
            }
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageView, VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageView, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageView, VISIBLE);
    }

    protected void changeUiToError() {
        setViewShowState(mStartButton, VISIBLE);
    }

    /**
     * Uses a fixed 80 pixel threshold. A move of 100 across and 30 down picks position; a move of
     * 50 across and 90 down picks volume. Brightness is never chosen here, while GSY also picks
     * brightness by where the touch began.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        int threshold = 80;
        mChangePosition = absDeltaX >= threshold && absDeltaX > absDeltaY;
        mChangeVolume = absDeltaY >= threshold && !mChangePosition;
        mBrightness = false;
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        }
    }

    /**
     * Always false, and touchSurfaceMoveFullLogic is never called from here, so a touch on the
     * surface changes nothing, unlike GSY's seek, volume and brightness gestures.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
