/*
 * Plays a new-message alert: the default notification sound and a short vibration, each gated on
 * an enabled flag and the ringer mode. Only one ringtone is held at a time in ringtone, replaced
 * on each play; stop ends the sound and cancels any vibration.
 */
package app.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.welrovik.module_base.MyApplication;

/**
 * The sound and vibration of a new-message alert; stop() ends both.
 */
public class AlertPlayer {
    public static final AlertPlayer instance = new AlertPlayer();
    public Ringtone ringtone;

    public static AlertPlayer getInstance() {
        return instance;
    }

    /**
     * Plays the default notification sound when enabled and the ringer is in normal mode.
     */
    public void playRingtone(boolean enabled) {
        Context context = MyApplication.getInstance();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Sound plays only in normal ringer mode; vibrate and silent modes skip it, and a missing
        // AudioManager is treated as normal.
        if (!enabled || (audioManager != null && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)) {
            return;
        }
        // Stops the previous alert first so sounds never overlap.
        stopRingtone();
        ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * Vibrates briefly when enabled, unless the ringer is silent.
     */
    public void vibrate(boolean enabled) {
        Context context = MyApplication.getInstance();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (enabled && vibrator != null && (audioManager == null || audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT)) {
            // Pattern: wait 0 ms, vibrate 200 ms, pause 100 ms, vibrate 200 ms; repeat index -1
            // plays it once.
            vibrator.vibrate(new long[]{0, 200, 100, 200}, -1);
        }
    }

    public void stop() {
        stopRingtone();
        Vibrator vibrator = (Vibrator) MyApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public void stopRingtone() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }
}
