/*
 * Builds an alert without showing it; the caller shows it. The message is a readable form of the
 * permission name.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.fastaccess.permission.base.PermissionHelper;

/**
 * The dialog that explains a permission: it asks again, or, when the permission can only be granted
 * in the system settings, opens the app's settings screen.
 */
public class PermissionRationaleDialogBuilder {

    public AlertDialog.Builder createBuilder(Activity activity, String permission, boolean settingsOnly) {
        // Takes the text after the last dot and replaces underscores with spaces:
        // android.permission.RECORD_AUDIO becomes RECORD AUDIO. A name without dots is used whole,
        // because lastIndexOf gives -1 and the substring then starts at 0.
        String name = permission.substring(permission.lastIndexOf('.') + 1).replace('_', ' ');
        return new AlertDialog.Builder(activity)
                .setMessage(name)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (settingsOnly) {
                        PermissionHelper.openSettingsScreen(activity);
                    } else {
                        PermissionHelper.getInstance(activity).requestAfterExplanation(permission);
                    }
                });
    }
}
