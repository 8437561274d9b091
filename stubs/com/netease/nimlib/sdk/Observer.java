// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk;

public interface Observer<T> extends java.io.Serializable {
    void onEvent(T t);
}
