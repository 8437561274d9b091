// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;

public class SDKOptions {
    public String appKey, sdkStorageRootPath, loginCustomTag;
    public boolean animatedImageThumbnailEnabled, asyncInitSDK, checkManifestConfig, disableAwake, enableTeamMsgAck,
            notifyStickTopSession, preloadAttach, reducedIM, sessionReadAck, shouldConsiderRevokedMessageUnreadCount, useXLog;
    public int thumbnailSize;
    public MessageNotifierCustomization messageNotifierCustomization;
    public MixPushConfig mixPushConfig;
    public ServerAddresses serverConfig;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
