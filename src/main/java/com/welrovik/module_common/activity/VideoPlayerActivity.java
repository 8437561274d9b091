/*
 * A video player screen, reached through the router path on the class. onCreate injects the video
 * and cover URLs from the intent, closes the screen when no video URL arrived, and starts playback
 * in the binding's player view. The player's video key then drives page tracking: tracking starts
 * on resume, pauses on stop and ends on destroy.
 */
package com.welrovik.module_common.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.databinding.CommonActivityVideoPlayerBinding;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import router.RouterHelper;

import config.R;

import tracker.PageTracker;

@Route(path = "/common/videoPlayer/activity", name = "VideoPlayer")
public class VideoPlayerActivity extends BaseActivity<CommonActivityVideoPlayerBinding> {

    /**
     * Read from the player once playback is set up. It stays null if onCreate finished early,
     * which is why every tracking call checks it.
     */
    public String videoKey;

    @Autowired(name = "go_to_video_player_video_url", desc = "video_url", required = true)
    public String videoUrl;

    @Autowired(name = "go_to_video_player_cover_url", desc = "cover_url")
    public String coverUrl;

    @Override
    public CommonActivityVideoPlayerBinding createBinding() {
        return CommonActivityVideoPlayerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the null check, because it is what fills videoUrl and
        // coverUrl from the extras.
        RouterHelper.getInstance().inject(this);
        if (videoUrl == null) {
            finish();
            return;
        }
        // The back view closes the screen directly instead of going through onBackPressed.
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        videoKey = binding.videoPlayer.getVideoKey();
        binding.videoPlayer.setVideoUrl(videoUrl, coverUrl);
        binding.videoPlayer.startPlayLogic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoKey != null) {
            PageTracker.endPage(videoKey);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoType.setShowType(0);
        if (videoKey != null) {
            PageTracker.startPage(videoKey);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoKey != null) {
            PageTracker.pausePage(videoKey);
        }
    }


    private void onBackClick(View view) {
        finish();
    }


}
