package floatanim;

/**
 * The default way a floating window measures the usable display height.
 */
public class FloatDisplayHeight {
}
