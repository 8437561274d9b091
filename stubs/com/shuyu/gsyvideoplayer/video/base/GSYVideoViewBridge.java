// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served; its players need native IJK libraries): the media player a video view drives.
package com.shuyu.gsyvideoplayer.video.base;

import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.util.Map;

/**
 * GSY's bridge declares more than this, such as video size and speed methods.
 */
public interface GSYVideoViewBridge {
    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache,
                 File cachePath, String overrideExtension);

    void setDisplay(Surface surface);

    GSYMediaPlayerListener listener();

    void setListener(GSYMediaPlayerListener listener);

    void start();

    void pause();

    void releaseMediaPlayer();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void seekTo(long time);
}
