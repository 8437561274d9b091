package app.progress;

import fc.c0_2;
import fc.m_2;
import fc.o_2;
import fc.q0_2;
import fc.u_2;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {
    public final ResponseBody responseBody;
    public final ProgressListener progressListener;
    public o_2 bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    public final q0_2 wrapSource(q0_2 source) {
        return new u_2(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(m_2 sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // -1 marks end of stream and is not counted. Reads of 8192 then -1 leave the total
                // at 8192.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                // Fires on every read, including the final one with done true. The length may be
                // -1 when unknown.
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
    public o_2 source() {
        // Wrapped once and cached, so repeated calls share one byte count.
        if (bufferedSource == null) {
            bufferedSource = c0_2.d(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
