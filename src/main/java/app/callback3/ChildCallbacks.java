/*
 * Adds no members to BaseCallback and nests a second BaseCallback subtype, NestedCallback, under
 * it.
 */
package app.callback3;

public interface ChildCallbacks extends BaseCallback {

    interface NestedCallback extends BaseCallback {
    }
}
