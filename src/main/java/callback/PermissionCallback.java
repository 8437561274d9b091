/*
 * A single-method callback, so callers can pass a lambda.
 */
package callback;

/** Result of a permission request: granted or not. */
public interface PermissionCallback {
    void onResult(boolean successful);
}
