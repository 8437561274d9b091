/*
 * Mutable holder for one progress snapshot: content length, bytes read so far and a done flag,
 * carried by ProgressDispatcher inside a Message.
 */
package app.progress;

public class ProgressInfo {
    public long contentLength;
    public long bytesRead;
    public boolean done;

    public long getContentLength() {
        return contentLength;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public boolean isDone() {
        return done;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
