package com.welrovik.module_chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.welrovik.module_base.MyApplication;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_chat.utils.FakeVideoPlayerView;
import com.welrovik.module_chat.databinding.ChatFakeVideoCoverPlayActivityBinding;
import com.welrovik.module_common.api.DefaultCallback;


import java.io.File;
import java.io.IOException;

import app.api.ApiRepository;
import app.chat.VideoCacheManager;
import app.media.DownloadManager;
import app.media.InfoCache;
import app.route.UserRoutes;
import entity.CallPermission;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.BufferedSink;
import okio.Okio;
import request.AllowCallRequest;
import res.R;
import response.ApiResponse;
import retrofit2.Response;
import router.RouterHelper;
import rtc.RtcController;
import user.SessionInfo;

/**
 * "Video invitation" from a VideoAttachment2 message: an incoming-call screen over the prepared
 * video, which plays muted until answered and then plays with sound for its duration.
 */
public class FakeVideoCoverPlayActivity extends FakeVideoCallActivity<ChatFakeVideoCoverPlayActivityBinding> {

    public static final String VIDEO_PATH_KEY = "fake_video_path";
    public static final String VIDEO_DURATION_KEY = "fake_video_duration";

    public interface IntentCallback {
        void onIntentReady(Intent intent);
    }

    /**
     * Opens nothing when the peer cannot be loaded.
     */
    public static void fetchUserThenOpen(String fromAccountId, String videoPath, int duration, Intent intent, IntentCallback callback) {
        InfoCache.getInstance().loadInfo(fromAccountId, MyApplication.getContext(), null, user -> {
            if (user != null) {
                intent.putExtra(VIDEO_PATH_KEY, videoPath);
                intent.putExtra(VIDEO_DURATION_KEY, duration);
                callback.onIntentReady(intent);
            }
        });
    }

    /**
     * Downloads the video into the video cache folder under its id, then opens as above. The download
     * is registered with VideoCacheManager, so a second invitation of the video waits for it, and the
     * cache file appears only once whole.
     */
    public static void downloadThenOpen(String fromAccountId, String videoUrl, String videoId, int duration, Intent intent, IntentCallback callback) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        File file = new File(DownloadManager.getInstance().getVideoPath(), videoId);
        File part = new File(file.getPath() + ".part");
        Handler main = new Handler(Looper.getMainLooper());
        VideoCacheManager.getInstance().start(videoId);
        new OkHttpClient().newCall(new Request.Builder().url(videoUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> VideoCacheManager.getInstance().finish(videoId, false));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                boolean whole = response.isSuccessful() && response.body() != null;
                if (whole) {
                    file.getParentFile().mkdirs();
                    try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                        sink.writeAll(response.body().source());
                    } catch (IOException e) {
                        whole = false;
                    }
                    whole = whole && part.renameTo(file);
                }
                if (!whole) {
                    part.delete();
                    onFailure(call, null);
                    return;
                }
                main.post(() -> {
                    VideoCacheManager.getInstance().finish(videoId, true);
                    fetchUserThenOpen(fromAccountId, file.getAbsolutePath(), duration, intent, callback);
                });
            }
        });
    }

    /**
     * The answer gate of the call screens (AllowCallCallback): without call permission the VIP
     * page opens, without diamonds the diamond page; either closes the invitation through
     * onRefused, as does a failed check.
     */
    public static void checkAnswer(BaseActivity<?> activity, String fromAccountId, Runnable onAllowed, Runnable onRefused) {
        ApiRepository.fetchBalance(activity, new AllowCallRequest(fromAccountId, "videoChat"), new DefaultCallback<ApiResponse<CallPermission>>() {
            @Override
            public void onSuccess(Response<ApiResponse<CallPermission>> response) {
                super.onSuccess(response);
                CallPermission data = response.body().getData();
                if (data.blocked || (data.allowed && data.hasBalance)) {
                    onAllowed.run();
                    return;
                }
                RtcController.getInstance().stop();
                RouterHelper.getInstance().build(data.allowed ? UserRoutes.USER_LOGIN_DIAMOND_ACTIVITY_PATH : UserRoutes.USER_LOGIN_VIP_ACTIVITY_PATH).navigation(activity);
                onRefused.run();
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                RtcController.getInstance().stop();
                onRefused.run();
            }
        });
    }

    public static void showPeer(LifecycleOwner owner, BaseActivity<?> activity, String account, TextView name, TextView gender, TextView distance, TextView location, InfoCache.InfoCallback extra) {
        InfoCache.getInstance().loadInfo(account, activity, owner, new InfoCache.InfoCallback() {
            @Override
            public void onLoaded(SessionInfo info) {
                if (info == null || activity.isDestroyed()) {
                    return;
                }
                name.setText(info.getName());
                gender.setText(info.getAge() + "");
                distance.setVisibility(TextUtils.isEmpty(info.getDistance()) ? View.GONE : View.VISIBLE);
                distance.setText(activity.getString(R.string._km, info.getDistance()));
                String place = !TextUtils.isEmpty(info.getLocation()) ? info.getLocation() : info.getRegion();
                location.setVisibility(TextUtils.isEmpty(place) ? View.GONE : View.VISIBLE);
                location.setText(place);
                if (extra != null) {
                    extra.onLoaded(info);
                }
            }
        });
    }

    @Override
    public ChatFakeVideoCoverPlayActivityBinding createBinding() {
        return ChatFakeVideoCoverPlayActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public FakeVideoPlayerView player() {
        return binding.player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fromAccountId = getIntent().getStringExtra("invent_fromAccountId");
        showPeer(this, this, fromAccountId, binding.nameText, binding.genderText, binding.distanceText, binding.locationText, null);
        binding.player.setMute(true);
        binding.player.setVideoUrl(getIntent().getStringExtra(VIDEO_PATH_KEY), null);
        binding.player.startPlayLogic();
        RtcController.getInstance().play(RtcController.CallEndReason.RING);
        binding.rejectIcon.setOnClickListener(v -> finish());
        binding.acceptIcon.setOnClickListener(v -> {
            v.setEnabled(false);
            checkAnswer(this, fromAccountId, this::answer, this::finish);
        });
    }

    public final void answer() {
        answered = true;
        RtcController.getInstance().stop();
        binding.acceptIcon.setVisibility(View.GONE);
        binding.waitText.setVisibility(View.GONE);
        binding.player.setMute(false);
        binding.player.startPlayLogic();
        endWithTheVideo();
    }
}
