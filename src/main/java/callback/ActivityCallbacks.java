/*
 * Three connectivity callbacks, each given the Intent that reported the change.
 */
package callback;

import android.content.Intent;

/** Connectivity changes reported by ConnectionNetworkReceiver. */
public interface ActivityCallbacks {
    void onConnected(Intent intent);

    void onDisconnected(Intent intent);

    void onSlowNetwork(Intent intent);
}
