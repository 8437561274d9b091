// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/** Records the microphone to an AAC file through the platform recorder. */
public class AudioRecorder {
    final Context context;
    final RecordType type;
    final int maxSeconds;
    final IAudioRecordCallback callback;
    final Handler handler = new Handler(Looper.getMainLooper());
    MediaRecorder recorder;
    File file;
    long start;

    public AudioRecorder(Context context, RecordType type, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.type = type;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        callback.onRecordReady();
        try {
            file = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + ".aac");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The file is AAC whatever the RecordType, unlike the SDK's recorder, which writes AMR
            // when given RecordType.AMR.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            start = SystemClock.elapsedRealtime();
            callback.onRecordStart(file, type);
            handler.postDelayed(() -> callback.onRecordReachedMaxTime(maxSeconds), maxSeconds * 1000L);
        } catch (Exception e) {
            release();
            callback.onRecordFail();
        }
    }

    public void completeRecord(boolean cancel) {
        if (recorder == null) return;
        handleEndRecord(!cancel, (int) ((SystemClock.elapsedRealtime() - start) / 1000));
    }

    public void handleEndRecord(boolean success, int seconds) {
        if (recorder == null) return;
        long length = success && seconds >= maxSeconds ? maxSeconds * 1000L : SystemClock.elapsedRealtime() - start;
        release();
        if (success) callback.onRecordSuccess(file, length, type); else callback.onRecordCancel();
    }

    void release() {
        handler.removeCallbacksAndMessages(null);
        try {
            recorder.stop();
        } catch (Exception ignored) {
        }
        if (recorder != null) recorder.release();
        recorder = null;
    }
}
