/*
 * Shows no layout of its own and runs the small-screen permission request once, the first time its
 * window gains focus. It records a success in CallEngineHelper and then always finishes, whatever
 * the outcome.
 */
package com.welrovik.module_chat.activity;

import overlay.PermissionChecker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import rtc.CallEngineHelper;

import callback.PermissionCallback;

/**
 * 功能：小屏权限页
 *
 */
public class SmallScreenPermissionActivity extends AppCompatActivity {

    /**
     * Focus comes back after the permission screen closes; this flag stops the request from being
     * started again then.
     */
    public boolean permissionRequested = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SmallScreenPermissionActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Waiting for focus rather than requesting in onCreate lets the request start only once
        // the window is actually showing.
        if (hasFocus && !permissionRequested) {
            permissionRequested = true;
            PermissionChecker.request(this, new PermissionCallback() {
                @Override
                public void onResult(boolean successful) {
                    if (successful) {
                        CallEngineHelper.getInstance().setSmallScreenPermission(true);
                    }
                    // Finishes on denial as well as on grant, so the caller resumes either way and
                    // has to read the stored flag.
                    SmallScreenPermissionActivity.this.finish();
                }
            });
        }
    }

}
