/*
 * Reports the overlay permission through the callback: immediately if it is already granted,
 * otherwise after the user comes back from the system settings page.
 */
package overlay;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicReference;

import callback.PermissionCallback;

/** The overlay (draw over other apps) permission: asks through the system settings screen. */
public final class PermissionChecker {

    public static void request(ComponentActivity activity, PermissionCallback callback) {
        if (Settings.canDrawOverlays(activity)) {
            callback.onResult(true);
            return;
        }
        // The holder lets the result lambda reach the launcher, which only exists once register
        // has returned.
        AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
        // Registers through the registry with a fixed key, and the same key is used on every call.
        launcher.set(activity.getActivityResultRegistry().register("overlay_permission",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Unregistering first frees the key for the next request. The grant is then
                    // checked again instead of reading the result code.
                    launcher.get().unregister();
                    callback.onResult(Settings.canDrawOverlays(activity));
                }));
        launcher.get().launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
