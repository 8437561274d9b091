// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.auth;

public class LoginInfo implements java.io.Serializable {
    final String account, token;

    public LoginInfo(String account, String token) {
        this(account, token, null, 0);
    }

    /**
     * appKey and customClientType are dropped here, whereas the SDK's LoginInfo keeps both.
     */
    public LoginInfo(String account, String token, String appKey, int customClientType) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() { return account; }

    public String getToken() { return token; }
}
