/*
 * Receives a toggle's new open state and whether its animation may be skipped.
 */
package app.callback2;

public interface ToggleListener {

    void onToggled(boolean open, boolean allowSkipAnimation);
}
