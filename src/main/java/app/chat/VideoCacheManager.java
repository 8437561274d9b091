/*
 * Tracks downloads by video id, each with holders waiting on it: start registers an id,
 * addCallback attaches a holder's callback, and finish removes the id and calls every callback
 * once. All map access holds the instance lock, and setEnabled(false) drops every entry without
 * calling anyone.
 */
package app.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Video downloads in progress, by video id, and who waits for each; disabled while signed out.
 */
public class VideoCacheManager {

    public interface DownloadCallback {
        void onSuccess();

        void onFailure();
    }

    public static final VideoCacheManager instance = new VideoCacheManager();

    /**
     * Inner maps are LinkedHashMaps, so callbacks run in the order holders first joined; adding
     * the same holder again replaces its callback in place.
     */
    public final Map<String, Map<Object, DownloadCallback>> downloads = new HashMap<>();
    public boolean enabled = true;

    public static VideoCacheManager getInstance() {
        return instance;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            downloads.clear();
        }
    }

    public synchronized boolean isDownloading(String videoId) {
        return downloads.containsKey(videoId);
    }

    public synchronized void start(String videoId) {
        if (enabled) {
            // putIfAbsent keeps the existing waiters if the same id is started twice.
            downloads.putIfAbsent(videoId, new LinkedHashMap<>());
        }
    }

    /** Ends the video's download and tells each waiter how it ended; a waiter may remove itself meanwhile. */
    public void finish(String videoId, boolean success) {
        Map<Object, DownloadCallback> waiting;
        synchronized (this) {
            waiting = downloads.remove(videoId);
        }
        if (waiting != null) {
            // Callbacks run outside the lock, so one may call back into this manager, for example
            // start the same id again and get a fresh empty map.
            for (DownloadCallback callback : waiting.values().toArray(new DownloadCallback[0])) {
                if (success) callback.onSuccess(); else callback.onFailure();
            }
        }
    }

    public synchronized void addCallback(String videoId, Object holder, DownloadCallback callback) {
        Map<Object, DownloadCallback> waiting = downloads.get(videoId);
        // With no started download for the id, the callback is dropped and never called.
        if (waiting != null) {
            waiting.put(holder, callback);
        }
    }

    public synchronized void removeCallback(String videoId, Object holder) {
        Map<Object, DownloadCallback> waiting = downloads.get(videoId);
        if (waiting != null) {
            waiting.remove(holder);
        }
    }
}
