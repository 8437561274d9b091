/*
 * Adds no members to TransitionBaseCallback and serves only as a narrower type.
 */
package app.callback3;

public interface TransitionCallback extends TransitionBaseCallback {
}
