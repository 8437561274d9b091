package com.welrovik.module_chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.viewbinding.ViewBinding;

import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_chat.utils.FakeVideoPlayerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.media.AppConfig;
import chat.event.CallTimeoutEvent;
import res.R;
import rtc.RtcController;
import toast.ToastHelper;

/**
 * What the two video-invitation screens share: they ring until answered, and the call ends when
 * its video's duration has played, when the call times out unanswered, or (a strategy invitation)
 * as soon as the screen leaves the foreground.
 */
public abstract class FakeVideoCallActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean answered;
    public boolean windowFocused;

    /** The screen's video player. */
    public abstract FakeVideoPlayerView player();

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
        AppConfig.enabled = false; // back on in onDestroy
    }

    /** Ends the call once the video's duration, from the intent, has played. */
    public final void endWithTheVideo() {
        int duration = getIntent().getIntExtra(FakeVideoCoverPlayActivity.VIDEO_DURATION_KEY, 0);
        if (duration > 0) {
            handler.postDelayed(() -> {
                ToastHelper.show(R.string.call_end);
                finish();
            }, duration * 1000L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallTimeout(CallTimeoutEvent event) {
        if (!answered) {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        windowFocused |= hasFocus;
    }

    /**
     * A strategy invitation ends as soon as it leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (windowFocused && getIntent().getBooleanExtra("strategy", false)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        RtcController.getInstance().stop();
        player().release();
        AppConfig.enabled = true;
    }
}
