// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String fcmCertificateName;
}
