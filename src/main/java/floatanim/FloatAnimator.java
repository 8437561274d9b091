package floatanim;

/**
 * The default show and hide animation of a floating window.
 */
public class FloatAnimator {
}
