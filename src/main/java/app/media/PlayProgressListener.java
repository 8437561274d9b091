/*
 * Implemented by whatever shows a voice message's playback, which it receives as plain long
 * values.
 */
package app.media;

/** Progress of a voice message being played: position and length, then the stop position. */
public interface PlayProgressListener {
    void onProgress(long delta, long total);

    void onStopped(long current);
}
