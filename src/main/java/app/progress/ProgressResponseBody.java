/*
 * Wraps an OkHttp ResponseBody so that reading it reports progress to a ProgressListener. Content
 * type and length are delegated. source wraps the inner source once in a counting ForwardingSource
 * and buffers it, so every read through the body reports the running total.
 */
package app.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public final ResponseBody responseBody;
    public final ProgressListener progressListener;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // Running total for this wrapped source only; the end-of-stream result adds nothing.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                // Called on the reading thread for every read, including the final -1 read, which
                // sets done. Reads of 8192, 8192 and 1000 bytes, then -1, report 8192, 16384,
                // 17384 and 17384 with done; the length is -1 when unknown.
                progressListener.onProgress(totalBytesRead,
                        responseBody.contentLength(),
                        bytesRead == -1);
                return bytesRead;
            }
        };
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * Source of the response body.
     */
    @Override
    public BufferedSource source() {
        // Cached so repeated calls share one buffer and one count; wrapping again would restart
        // the total at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
