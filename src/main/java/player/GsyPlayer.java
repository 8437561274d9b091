/*
 * Extends the library's base video manager; setMute maps directly onto the inherited setNeedMute.
 */
package player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

/**
 * The media player of one video-invitation view (see PlayerPool), optionally muted.
 */
public class GsyPlayer extends GSYVideoBaseManager {
    public void setAppContext(Context appContext) {
    }

    public void setMute(boolean mute) {
        setNeedMute(mute);
    }
}
