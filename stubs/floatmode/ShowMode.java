// Stand-in for the floating-window library the call screens use (not served): only what the app calls.
package floatmode;

/**
 * When a floating window is shown.
 */
public enum ShowMode {
    ALL_TIME
}
