package app.model2;

import mc.l_2;

/**
 * Implemented by objects that expose a single Node.
 */
public interface NodeHolder {

    @l_2
    Node getNode();
}
