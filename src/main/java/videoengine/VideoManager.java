/*
 * Subclass of GSYVideoBaseManager, with one instance per key. setContext and setCacheWithPlay take
 * a value and keep none.
 */
package videoengine;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

/**
 * The media player of one video view (see VideoManagerProvider), so that several players can
 * play on one screen.
 */
public class VideoManager extends GSYVideoBaseManager {
    public void setContext(Context context) {
    }

    public void setCacheWithPlay(boolean cacheWithPlay) {
    }
}
