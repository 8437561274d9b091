/*
 * Abstract tree node with a public mutable enabled flag, true by default, plus final accessors.
 */
package app.model2;

public abstract class Checkable extends Node {
    public boolean enabled = true;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
