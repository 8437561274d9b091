/*
 * End-to-end tests. Each one signs in a backend account through the login screen. It then drives
 * connectivity broadcasts, the online heartbeat or event tracking, and checks what the backend
 * received or which toasts were shown.
 */
package com.welrovik.module_base;

import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.welrovik.module_main.activity.MainActivity;

import java.util.TimerTask;

import app.analytics2.EventNames;
import app.analytics2.EventTracker;
import app.core.EventReporter;
import app.core.OnlineStatusUpdater;
import app.core.SessionManager;
import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Network state, online heartbeat, analytics. */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    /**
     * Makes a connected mobile network of the given subtype the one ConnectivityManager reports.
     * It then broadcasts the connectivity change so the app's receivers react, and settles.
     */
    private static void mobileNetwork(int subtype) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, subtype, true,
                        NetworkInfo.State.CONNECTED));
        // Clearing the toasts first means the next assertion sees only toasts raised by this
        // broadcast.
        ShadowToast.reset();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }

    @Test
    public void mainScreenToastsASlowNetworkOnly() {
        signIn("alice", "secret1", false, 0);
        mobileNetwork(TelephonyManager.NETWORK_TYPE_EDGE);
        // An EDGE subtype is expected to raise this toast. An LTE one is expected to raise none,
        // so after the reset the latest toast stays null.
        assertEquals("The network is slow", ShadowToast.getTextOfLatestToast());
        mobileNetwork(TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heartbeatReportsOnlineAndStopsAtLogout() {
        MainActivity main = signIn("alice", "secret1", false, 0);
        // The heartbeat runs on its own timer, so settle repeats up to 100 times until the first
        // report arrives.
        for (int i = 0; i < 100 && BackendServer.onlineReports("alice") == 0; i++) {
            settle();
        }
        assertEquals(1, BackendServer.onlineReports("alice"));
        SessionManager.getInstance().logoutAndNavigate(main);
        // java.util.Timer rejects new tasks with an IllegalStateException once it has been
        // cancelled, so this checks that logout cancelled the heartbeat timer.
        assertThrows(IllegalStateException.class, () -> OnlineStatusUpdater.getInstance().timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void trackedEventsReachTheBackend() {
        signIn("alice", "secret1", false, 0);
        EventTracker.getInstance().logSimpleEvent(EventNames.sayHi);
        // Sends one event through each reporting path; the backend's event list must then hold
        // both names.
        EventReporter.reportEvent("CallManager", "hangup", EventReporter.EVENT_TYPE_PRIMARY, "channelName:c1");
        settle();
        String events = BackendServer.events().toString();
        assertTrue(events, events.contains("say_hi") && events.contains("hangup"));
    }

    @Test
    public void vipPageEventIsSentOnlyOncePerSource() {
        signIn("alice", "secret1", false, 0);
        // This one is logged before any source is set, and the test expects it not to be sent. Of
        // the two logged after setVipSource, only one is expected to reach the backend, and it
        // must carry hot_list.
        EventTracker.getInstance().logSimpleEvent(EventNames.pageToVip);
        EventTracker.getInstance().setVipSource("hot_list");
        EventTracker.getInstance().logSimpleEvent(EventNames.pageToVip);
        EventTracker.getInstance().logSimpleEvent(EventNames.pageToVip);
        settle();
        assertEquals(1, BackendServer.events().size());
        assertTrue(BackendServer.events().get(0).toString().contains("hot_list"));
    }
}
