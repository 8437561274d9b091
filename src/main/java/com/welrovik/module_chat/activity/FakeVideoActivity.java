package com.welrovik.module_chat.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.welrovik.module_chat.utils.FakeVideoPlayerView;
import com.welrovik.module_chat.databinding.ChatFakeVideoActivityBinding;


import android.content.Intent;

import app.core.PlaceholderOptions;
import res.R;
import rtc.RtcController;

/**
 * Incoming video call whose call attachment carries a video: answered (under the same gate as
 * the call screens) it plays that video with a call timer until the video's duration ends.
 */
public class FakeVideoActivity extends FakeVideoCallActivity<ChatFakeVideoActivityBinding> {

    public boolean muted;
    public long answeredAt;

    /**
     * Puts the video URL and duration into the intent once the peer is loaded.
     */
    public static void launchFakeVideo(String fromAccountId, String videoUrl, int duration, Intent intent,
                                       FakeVideoCoverPlayActivity.IntentCallback callback) {
        FakeVideoCoverPlayActivity.fetchUserThenOpen(fromAccountId, videoUrl, duration, intent, callback);
    }

    @Override
    public ChatFakeVideoActivityBinding createBinding() {
        return ChatFakeVideoActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public FakeVideoPlayerView player() {
        return binding.player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fromAccountId = getIntent().getStringExtra("invent_fromAccountId");
        FakeVideoCoverPlayActivity.showPeer(this, this, fromAccountId, binding.nameText, binding.genderText, binding.distanceText,
                binding.locationText, info -> {
                    Glide.with(this).load(info.getIconUrl()).apply(PlaceholderOptions.getGenderAvatarPlaceholder(info.getGender())).into(binding.nertcIcon);
                    Glide.with(this).load(info.getAvatar()).apply(PlaceholderOptions.getChatBackgroundPlaceholder()).into(binding.avatarIcon);
                });
        binding.videoLayout.setVisibility(View.GONE);
        binding.videoControlLayout.setVisibility(View.GONE);
        binding.timerLayout.setVisibility(View.GONE);
        binding.waitLayout.setVisibility(View.VISIBLE);
        binding.acceptRejectLayout.setVisibility(View.VISIBLE);
        RtcController.getInstance().play(RtcController.CallEndReason.RING);
        binding.rejectIcon.setOnClickListener(v -> finish());
        binding.hangupIcon.setOnClickListener(v -> finish());
        binding.audioControlIcon.setOnClickListener(v -> {
            muted = !muted;
            binding.player.setMute(muted);
            binding.audioControlIcon.setImageResource(muted ? R.drawable.chat_icon_mute : R.drawable.chat_icon_unmute);
        });
        binding.acceptIcon.setOnClickListener(v -> {
            v.setEnabled(false);
            FakeVideoCoverPlayActivity.checkAnswer(this, fromAccountId, this::answer, this::finish);
        });
    }

    public final void answer() {
        answered = true;
        RtcController.getInstance().stop();
        binding.waitLayout.setVisibility(View.GONE);
        binding.acceptRejectLayout.setVisibility(View.GONE);
        binding.nertcUserLayout.setVisibility(View.GONE);
        binding.videoLayout.setVisibility(View.VISIBLE);
        binding.videoControlLayout.setVisibility(View.VISIBLE);
        binding.timerLayout.setVisibility(View.VISIBLE);
        binding.player.setVideoUrl(getIntent().getStringExtra(FakeVideoCoverPlayActivity.VIDEO_PATH_KEY), null);
        binding.player.startPlayLogic();
        answeredAt = SystemClock.elapsedRealtime();
        tick();
        endWithTheVideo();
    }

    public final void tick() {
        binding.timerText.setText(DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - answeredAt) / 1000));
        handler.postDelayed(this::tick, 1000);
    }
}
