/*
 * Routes to VideoPlayerActivity twice through ARouter. With a video URL and a cover, playback must
 * be running. With no extras, the activity must finish at once.
 */
package com.welrovik.module_common;

import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_common.activity.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The player route plays the URL it is given, and closes without one. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private static final String PATH = "/common/videoPlayer/activity";

    @Test
    public void playsTheGivenUrlAndClosesWithoutOne() {
        String clip = "http://127.0.0.1/files/clip.mp4";
        // Robolectric's media player prepares only data sources it has info for. Registering the
        // clip with a 5000 ms duration and no preparation delay lets playback start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ARouter.getInstance().build(PATH).withString("go_to_video_player_video_url", clip)
                .withString("go_to_video_player_cover_url", "http://127.0.0.1/files/cover.jpg")
                .navigation(ApplicationProvider.getApplicationContext());
        VideoPlayerActivity player = AppTestSupport.next();
        assertTrue(player.binding.videoPlayer.getGSYVideoManager().isPlaying());

        ARouter.getInstance().build(PATH).navigation(ApplicationProvider.getApplicationContext());
        VideoPlayerActivity empty = AppTestSupport.next();
        // With no URL extra the player finishes itself, so the second instance is already
        // finishing.
        assertTrue(empty.isFinishing());
    }
}
