// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk;

public class ServerAddresses {
    public String defaultLink, lbs, nosDownloadUrlFormat, nosUpload, nosUploadDefaultLink, nosUploadLbs;
    public boolean nosSupportHttps;
}
