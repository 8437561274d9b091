/*
 * Holds the shared map from video key to manager and creates managers on demand. All methods lock
 * the class.
 */
package videocache;

import java.util.LinkedHashMap;
import java.util.Map;

import videoengine.VideoManager;

/**
 * One VideoManager per video key ("page$context$instance", see BaseVideoPlayer.getVideoKey);
 * before a player starts, the others of its page (or of its screen) are paused.
 */
public class VideoManagerProvider {
    /**
     * Insertion order is kept, so every loop visits managers in the order they were created.
     */
    public static final Map<String, VideoManager> managers = new LinkedHashMap<>();

    public static synchronized VideoManager getManager(String key) {
        VideoManager manager = managers.get(key);
        if (manager == null) {
            // The first request for a key creates and stores its manager, and later requests
            // return that same one.
            manager = new VideoManager();
            managers.put(key, manager);
        }
        return manager;
    }

    public static synchronized void beforePlayInPage(String pageKey) {
        for (Map.Entry<String, VideoManager> entry : managers.entrySet()) {
            // The trailing $ stops the page key hot from matching hotlist$ctx$1. Every manager of
            // the page is paused, including the one about to play.
            if (entry.getKey().startsWith(pageKey + '$')) {
                entry.getValue().pause();
            }
        }
    }

    public static synchronized void beforePlayInContext(String contextTag) {
        for (Map.Entry<String, VideoManager> entry : managers.entrySet()) {
            // Both $ signs are needed, so the tag must be the whole middle segment of a key, not
            // part of one.
            if (entry.getKey().contains('$' + contextTag + '$')) {
                entry.getValue().pause();
            }
        }
    }
}
