/*
 * Callback receiving the bytes read so far, the total length and whether reading has finished.
 */
package app.progress;

public interface ProgressListener {
    void onProgress(long currentBytes, long totalBytes, boolean done);
}
