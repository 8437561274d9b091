/*
 * Abstract base for tree nodes whose subclasses supply a child list that may be null.
 */
package app.model2;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class Node {

    @Nullable
    public abstract List<Node> getChildren();
}
