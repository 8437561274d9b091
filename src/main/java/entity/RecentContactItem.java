/*
 * Joins one recent contact with the peer's UserInfo so a row can show both; either may be null
 * until filled.
 */
package entity;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import app.model.UserInfo;

/**
 * A row of the conversation list: the IM contact and the peer's profile.
 */
public class RecentContactItem {
    public RecentContact recentContact;
    public UserInfo userInfo;
}
