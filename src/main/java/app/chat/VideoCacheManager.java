package app.chat;

import java.util.HashMap;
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

    public synchronized void addCallback(String videoId, Object holder, DownloadCallback callback) {
        Map<Object, DownloadCallback> waiting = downloads.get(videoId);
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
