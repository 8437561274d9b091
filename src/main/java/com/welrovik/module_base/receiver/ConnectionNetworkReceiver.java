/*
 * Broadcast receiver that listens for connectivity changes and reports them to an
 * ActivityCallbacks listener. register and unregister attach it to the stored context, and each
 * broadcast scans all networks. It reports connected when one is connected and disconnected
 * otherwise, and adds a toast and onSlowNetwork when a GPRS, EDGE or CDMA mobile network is seen
 * before the scan stops.
 */
package com.welrovik.module_base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.welrovik.module_base.AppResources;
import com.welrovik.module_base.MyApplication;

import callback.ActivityCallbacks;

import toast.ToastUtils;

/**
 * 说明：网络状态改变的广播
 */

public class ConnectionNetworkReceiver extends BroadcastReceiver {
    public ActivityCallbacks listener;
    /**
     * Used only by register and unregister; onReceive works with the context passed in by the
     * system.
     */
    public Context context;

    public ConnectionNetworkReceiver(Context ctx, ActivityCallbacks actObserver) {
        this.context = ctx;
        this.listener = actObserver;

    }

    public void register() {
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(this, filter);
        }
    }

    public void unregister() {
        if (context != null) {
            // Must follow a register call, since unregistering a receiver that is not registered
            // throws IllegalArgumentException.
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean state = false;
        boolean slowNetwork = false;
        //网络连接管理类
        ConnectivityManager conMan = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMan != null) {
            //获得所有网络连接信息
            final NetworkInfo[] networkInfos = conMan.getAllNetworkInfo();
            if (networkInfos != null) {
                // The loop stops at the first connected network, so slow entries listed after it
                // go unchecked. Example: wifi connected then EDGE mobile gives connected with no
                // slow report; EDGE mobile connected first gives both.
                for (int i = 0; i < networkInfos.length; i++) {
                    NetworkInfo item = networkInfos[i];
                    if (item != null) {
                        //2G，3G，4G三种网络都是TYPE_MOBILE，获取子Type来区分
                        if (item.getType() == ConnectivityManager.TYPE_MOBILE &&
                                (item.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS ||
                                        item.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE ||
                                        item.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA)) {
                            slowNetwork = true;
                        }
                        if (item.isConnected()) {
                            state = true;
                            break;
                        }
                    }
                }
            }
            if (state) {
                // Exactly one of onConnected or onDisconnected fires per broadcast while the
                // connectivity service is available; none fire when it is null.
                listener.onConnected(intent);
            } else {
                listener.onDisconnected(intent);
            }
            if (slowNetwork) {
                // Uses the application context so the toast does not depend on the receiver's own
                // context.
                ToastUtils.makeText(MyApplication.getInstance().getApplicationContext(),
                        MyApplication.getInstance().getApplicationContext().getResources().getString(AppResources.StringResources.response_code_network_available_slow)).show();
                listener.onSlowNetwork(intent);
            }
        }
    }
}
