/*
 * A GSY video player for chat that takes its player manager from PlayerPool under a key built from
 * the owner context and a random UUID, so each view gets its own pool entry. Each manager request
 * applies the application context and the mute flag. setVideoUrl loads the cover image and sets up
 * the stream. Swipe seek, volume and brightness are turned off, and onTouch consumes events
 * itself.
 */
package com.welrovik.module_chat.utils;

import app.core.ImageLoader;

import player.GsyPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import pool.PlayerPool;

import resources.R;

import java.util.UUID;

public class FakeVideoPlayerView extends StandardGSYVideoPlayer {
    /**
     * Every constructor sets the identity before the cover view is looked up in the layout that
     * the base class inflates from getLayoutId.
     */
    public FakeVideoPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initIdentity(context, null);
        coverView = findViewById(R.id.iv_cover);
    }

    public void initIdentity(Context context, AttributeSet attrs) {
        // The key prefix is the context's toString value.
        this.ownerContext = context.toString();
        // A fresh UUID keeps keys apart even for two views in the same context.
        this.instanceUuid = UUID.randomUUID().toString();
    }

    /**
     * Applied only when getGSYVideoManager is next called; setMute alone does not change a player
     * that is already running.
     */
    public boolean mute = false;

    public boolean isMute() {
        return mute;
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
    }

    public String ownerContext;
    public String instanceUuid;

    public String getCurrentKey() {
        // Key format is "<context string>$<uuid>".
        return this.ownerContext + "$" + this.instanceUuid;
    }

    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // super runs first and the flags are cleared afterwards, so a drag cannot seek or change
        // volume or brightness.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The base manager is requested, but the pooled one is returned instead.
        super.getGSYVideoManager();
        GsyPlayer manager = PlayerPool.get(getCurrentKey());
        manager.setAppContext(getContext().getApplicationContext());
        manager.setMute(mute);
        return manager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_fake_video_view;
    }

    public void setMute(boolean bool) {
        mute = bool;
    }

    public FakeVideoPlayerView(Context context) {
        super(context);
        initIdentity(context, null);
        coverView = findViewById(R.id.iv_cover);
    }

    public ImageView coverView;

    public void setVideoUrl(String url, String cover) {

        ImageLoader.withView(coverView)
                .load(cover)
                .into(coverView);
        // Caches the stream (true) and uses an empty title.
        setUp(url, true, "");
    }

    public FakeVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIdentity(context, attrs);
        coverView = findViewById(R.id.iv_cover);
        // Only the XML constructor turns on looping.
        setLooping(true);
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returns true without calling super, so the base touch handling in onTouch is skipped and
        // every event is consumed.
        return true;
    }
}
