/*
 * Applies pause, resume or release to every manager in VideoManagerProvider's shared map whose key
 * contains the given text. Matching is a plain substring test, so one key can reach players on
 * several screens.
 */
package video;

import java.util.Iterator;
import java.util.Map;

import videocache.VideoManagerProvider;
import videoengine.VideoManager;

/**
 * Pauses, resumes or releases the players whose video key contains the given key (a whole video
 * key, or the tag of the screen that holds the players).
 */
public class VideoPlayerManager {
    public static void pause(String key) {
        // Locks the provider's class monitor, the same lock its static synchronized methods hold,
        // so no manager is added while this loop walks the map.
        synchronized (VideoManagerProvider.class) {
            for (Map.Entry<String, VideoManager> entry : VideoManagerProvider.managers.entrySet()) {
                if (entry.getKey().contains(key)) {
                    entry.getValue().pause();
                }
            }
        }
    }

    public static void resume(String key) {
        synchronized (VideoManagerProvider.class) {
            for (Map.Entry<String, VideoManager> entry : VideoManagerProvider.managers.entrySet()) {
                // Only managers that are not already playing are started.
                if (entry.getKey().contains(key) && !entry.getValue().isPlaying()) {
                    entry.getValue().start();
                }
            }
        }
    }

    public static void release(String key) {
        synchronized (VideoManagerProvider.class) {
            Iterator<Map.Entry<String, VideoManager>> iterator = VideoManagerProvider.managers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, VideoManager> entry = iterator.next();
                if (entry.getKey().contains(key)) {
                    entry.getValue().releaseMediaPlayer();
                    // Removing through the iterator is the way to delete during this loop without
                    // a ConcurrentModificationException. Each player is released before its entry
                    // leaves the map.
                    iterator.remove();
                }
            }
        }
    }
}
