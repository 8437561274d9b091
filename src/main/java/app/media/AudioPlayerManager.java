/*
 * Voice message player singleton: togglePlay and play start a MediaPlayer for a path, and
 * stopPlayer is the single place that stops and releases it and reports the stop position to the
 * listener. Completion, errors and route changes all go through stopPlayer, and setEarpieceMode
 * restarts a playing message because the route is fixed when the player is created.
 */
package app.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * Plays one voice message at a time. The current path is the message playing (or last played);
 * the progress listener hears when playback stops.
 */
public class AudioPlayerManager {
    public static AudioPlayerManager instance;

    public final Context context;
    public final AudioManager audioManager;
    public MediaPlayer player;
    public String currentPath;
    public PlayProgressListener progressListener;
    public boolean earpiece;

    public AudioPlayerManager(Context context) {
        // Keeps the application context so the shared instance holds no activity.
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The first caller's context is used; later contexts are ignored.
     */
    public static synchronized AudioPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayerManager(context);
        }
        return instance;
    }

    /**
     * Stops the path if it is playing; otherwise stops whatever plays and starts the path.
     */
    public void togglePlay(String path) {
        // Checked before stopPlayer, which nulls player. Example: with A playing, toggle(A) only
        // stops, toggle(B) stops A and plays B, and once A has finished toggle(A) plays it again.
        boolean same = isCurrentPath(path) && isAudioPlaying();
        stopPlayer();
        if (!same) {
            play(path);
        }
    }

    public void play(String path) {
        currentPath = path;
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Assigned before prepare so that a failing step's stopPlayer releases this player.
        player = mediaPlayer;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(earpiece ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(mp -> stopPlayer());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                stopPlayer();
                return true;
            });
            // prepare is synchronous, so the source is ready when start runs; any failure lands in
            // the catch and leaves currentPath set.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            stopPlayer();
        }
    }

    public void stopPlayer() {
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer == null) {
            return;
        }
        // Cleared first so a re-entrant call, such as the completion listener, returns at once.
        player = null;
        long position = 0;
        try {
            // If the player is not in a state that allows these calls, the exception is ignored,
            // position stays 0 and release still runs.
            position = mediaPlayer.getCurrentPosition();
            mediaPlayer.stop();
        } catch (Exception ignored) {
        }
        mediaPlayer.release();
        if (progressListener != null) {
            progressListener.onStopped(position);
        }
    }

    public boolean isAudioPlaying() {
        try {
            // isPlaying can throw IllegalStateException in some player states; that counts as not
            // playing.
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public boolean isCurrentPath(String path) {
        return currentPath != null && TextUtils.equals(currentPath, path);
    }

    public void setCurrentPath(String path) {
        currentPath = path;
    }

    public void setProgressListener(PlayProgressListener listener) {
        progressListener = listener;
    }

    /**
     * Routes playback to the earpiece (near the ear) or the speaker; a playing message restarts
     * on the new route.
     */
    public void setEarpieceMode(boolean earpiece) {
        if (this.earpiece == earpiece) {
            return;
        }
        this.earpiece = earpiece;
        if (audioManager != null) {
            audioManager.setMode(earpiece ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(!earpiece);
        }
        if (isAudioPlaying()) {
            String path = currentPath;
            stopPlayer();
            // Restarts from the beginning, and the listener first hears onStopped for the old
            // player.
            play(path);
        }
    }
}
