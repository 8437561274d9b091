// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served; its players need native IJK libraries):
// a video manager playing through the platform's MediaPlayer.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected MediaPlayer mediaPlayer;
    protected GSYMediaPlayerListener listener;
    protected boolean needMute;
    private Surface surface;

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache,
                        File cachePath, String overrideExtension) {
        // Only url and loop are used; headers, speed, cache, cachePath and overrideExtension are
        // ignored here, unlike GSY's manager.
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(url);
            player.setLooping(loop);
            if (needMute) {
                player.setVolume(0f, 0f);
            }
            if (surface != null) {
                player.setSurface(surface);
            }
            // Only prepared, completion and error events reach the listener, while GSY's manager
            // also passes on buffering, seek and video size events.
            player.setOnPreparedListener(mp -> {
                if (listener != null && mediaPlayer == mp) {
                    listener.onPrepared();
                }
            });
            player.setOnCompletionListener(mp -> {
                if (listener != null && mediaPlayer == mp) {
                    listener.onAutoCompletion();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (listener != null && mediaPlayer == mp) {
                    listener.onError(what, extra);
                }
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(needMute ? 0f : 1f, needMute ? 0f : 1f);
        }
    }

    @Override
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) time);
        }
    }
}
