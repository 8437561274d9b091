/*
 * Plays call sounds through one shared instance. Both methods are synchronized, and play always
 * stops the previous sound first, so at most one ringtone or tone exists at a time. The caller
 * must call stop, directly or through CallEngineHelper.stopRinging, to end a looping ring. A
 * finished tone keeps its generator until the next play or stop releases it.
 */
package rtc;

import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;

import com.welrovik.module_base.MyApplication;

/**
 * The call sounds: the ring while a call is waiting, and a short tone when it ends unanswered,
 * rejected or busy.
 */
public class RtcController {

    public enum CallEndReason { RING, PEER_REJECT, PEER_BUSY, NO_RESPONSE }

    public static final RtcController instance = new RtcController();

    public Ringtone ringtone;
    public ToneGenerator toneGenerator;

    public static RtcController getInstance() {
        return instance;
    }

    /**
     * RING loops the system's default ringtone. Every other reason plays a 2000 ms tone on the
     * voice-call stream at volume 80 of 100: the busy tone for PEER_BUSY, and the prompt tone for
     * PEER_REJECT and NO_RESPONSE. Failures, such as a ToneGenerator that cannot be created, are
     * printed and leave no sound playing.
     */
    public synchronized void play(CallEndReason reason) {
        stop();
        try {
            if (reason == CallEndReason.RING) {
                ringtone = RingtoneManager.getRingtone(MyApplication.getContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                // getRingtone can return null, for example when no default ringtone is set; then
                // nothing plays.
                if (ringtone != null) {
                    ringtone.setLooping(true);
                    ringtone.play();
                }
            } else {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
                toneGenerator.startTone(reason == CallEndReason.PEER_BUSY ? ToneGenerator.TONE_SUP_BUSY : ToneGenerator.TONE_PROP_PROMPT, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void stop() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        if (toneGenerator != null) {
            // release frees the native generator. Dropping the reference without it would keep the
            // audio resource held.
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
