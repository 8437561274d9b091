// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk;

/** The operation is done when returned; the callback is posted to the main thread as the SDK does. */
public class AbortableFuture<T> {
    final T result;
    final int code;
    boolean aborted;

    AbortableFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    /**
     * Only onSuccess or onFailed is ever called here; the real SDK's RequestCallback may also get
     * onException.
     */
    public void setCallback(RequestCallback<T> callback) {
        if (callback != null) NIMClient.post(() -> {
            if (aborted) return;
            if (code == 200) callback.onSuccess(result); else callback.onFailed(code);
        });
    }

    public boolean abort() {
        aborted = true;
        return true;
    }
}
