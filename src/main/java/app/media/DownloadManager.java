/*
 * Keeps one shared video folder, which init creates under the app's storage and getVideoPath
 * returns afterwards.
 */
package app.media;

import android.app.Application;

import java.io.File;

/**
 * Where downloaded media is kept: getVideoPath() is the folder of the videos of video messages,
 * each stored under its video id.
 */
public class DownloadManager {
    public static final DownloadManager instance = new DownloadManager();
    /**
     * Stays null until init runs, so getVideoPath returns null if it is called first.
     */
    public File videoDir;

    public static DownloadManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        File base = application.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so the folder
        // falls back to internal file storage.
        videoDir = new File(base != null ? base : application.getFilesDir(), "video");
        videoDir.mkdirs();
    }

    public File getVideoPath() {
        return videoDir;
    }
}
