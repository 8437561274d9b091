/*
 * A thin wrapper: with builds a PermissionHelper bound to the activity, and the other methods
 * forward to it. The private constructor means instances can only come from with.
 */
package permission;

import android.app.Activity;

import com.fastaccess.permission.base.PermissionHelper;

/**
 * Runtime permissions of a screen through PermissionHelper; the screen (an OnPermissionCallback)
 * receives the results.
 */
public final class PermissionRequester {
    private final PermissionHelper helper;

    private PermissionRequester(PermissionHelper helper) {
        this.helper = helper;
    }

    public static PermissionRequester with(Activity activity) {
        return new PermissionRequester(PermissionHelper.getInstance(activity));
    }

    public boolean isGranted(String permission) {
        return helper.isPermissionGranted(permission);
    }

    /** A permission name or an array of them. */
    public void request(Object permissions) {
        // The Object argument is forwarded unchanged, so the compiler checks neither of the two
        // accepted forms.
        helper.request(permissions);
    }
}
