package floatmode;

/**
 * When a floating window is shown.
 */
public enum ShowMode {
    ALL_TIME
}
