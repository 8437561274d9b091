package app.model2;

import java.util.List;

import mc.l_2;

/**
 * Base type for tree items; each subclass must supply its own child list.
 */
public abstract class Node {

    @l_2
    public abstract List<Node> getChildren();
}
