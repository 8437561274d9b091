/*
 * Contract for objects that expose a single tree node, which may be null.
 */
package app.model2;

import org.jetbrains.annotations.Nullable;

public interface NodeHolder {

    @Nullable
    Node getNode();
}
