/*
 * Empty interface; implementing it adds no methods to satisfy.
 */
package app.callback3;

public interface ActionBaseCallback {
}
