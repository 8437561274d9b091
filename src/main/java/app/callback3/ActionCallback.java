/*
 * Adds no members to ActionBaseCallback and serves only as a narrower type.
 */
package app.callback3;

public interface ActionCallback extends ActionBaseCallback {

}
