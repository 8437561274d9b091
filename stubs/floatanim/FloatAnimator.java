// Stand-in for the floating-window library the call screens use (not served): only what the app calls.
package floatanim;

/**
 * The default show and hide animation of a floating window.
 */
public class FloatAnimator {
}
