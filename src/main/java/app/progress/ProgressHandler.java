/*
 * Progress contract split into sending, message handling and the final callback. It also provides
 * a Handler that passes every message it receives to its target on that looper's thread.
 */
package app.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class ProgressHandler {
    public abstract void sendProgress(ProgressInfo progressInfo);

    public abstract void handleProgressMessage(Message message);

    public abstract void onProgress(long currentBytes, long totalBytes, boolean done);

    public static class ForwardingHandler extends Handler {
        /**
         * Held for the handler's whole lifetime, so queued messages still reach it.
         */
        public ProgressHandler target;

        public ForwardingHandler(ProgressHandler target, Looper looper) {
            super(looper);
            this.target = target;
        }

        @Override
        public void handleMessage(Message msg) {
            target.handleProgressMessage(msg);
        }
    }
}
