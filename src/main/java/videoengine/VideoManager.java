package videoengine;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

/**
 * The media player of one video view (see VideoManagerProvider), so that several players can
 * play on one screen.
 */
public class VideoManager extends GSYVideoBaseManager {
    public Context context;
    public boolean cacheWithPlay;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
    }
}
