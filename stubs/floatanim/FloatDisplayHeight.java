// Stand-in for the floating-window library the call screens use (not served): only what the app calls.
package floatanim;

/**
 * The default way a floating window measures the usable display height.
 */
public class FloatDisplayHeight {
}
