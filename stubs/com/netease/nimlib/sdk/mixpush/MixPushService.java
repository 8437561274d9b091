// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {
    boolean isFCMIntent(Intent intent);

    String parseFCMPayload(Intent intent);
}
