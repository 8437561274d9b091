// Stand-in for the floating-window library the call screens use (not served): only what the app calls.
package floatmode;

/**
 * Where a floating window settles after a drag: RESULT_HORIZONTAL moves it to the nearer side.
 */
public enum SideMode {
    RESULT_HORIZONTAL
}
