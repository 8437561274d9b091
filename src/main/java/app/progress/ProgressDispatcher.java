/*
 * Delivers progress on the main thread. sendProgress posts the ProgressInfo as a MSG_PROGRESS
 * message to a handler on the main looper, and the handler calls back handleProgressMessage, which
 * unpacks the info into onProgress.
 */
package app.progress;

import android.os.Looper;
import android.os.Message;

public abstract class ProgressDispatcher extends ProgressHandler {
    public static final int MSG_PROGRESS = 1;

    public ForwardingHandler handler = new ForwardingHandler(this, Looper.getMainLooper());

    @Override
    public void handleProgressMessage(Message msg) {
        // Messages with any other code are ignored.
        if (msg.what == MSG_PROGRESS) {
            ProgressInfo progressInfo = (ProgressInfo) msg.obj;
            onProgress(progressInfo.getContentLength(), progressInfo.getBytesRead(), progressInfo.isDone());
        }
    }

    @Override
    public void sendProgress(ProgressInfo progressInfo) {
        Message msg = handler.obtainMessage(MSG_PROGRESS, progressInfo);
        msg.sendToTarget();
    }
}
