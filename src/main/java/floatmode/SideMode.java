package floatmode;

/**
 * Where a floating window settles after a drag: RESULT_HORIZONTAL moves it to the nearer side.
 */
public enum SideMode {
    RESULT_HORIZONTAL
}
