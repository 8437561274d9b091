// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    public boolean downTimeEnableNotification, showBadge;
    public int ledARGB, ledOffMs, ledOnMs, notificationColor, notificationSmallIconId;
    public Class<? extends Activity> notificationEntrance;
    public NotificationExtraTypeEnum notificationExtraType;
    public NotificationFoldStyle notificationFoldStyle;
}
