/*
 * Combines the attach and detach callbacks so that one implementer handles both.
 */
package app.callback2;

public interface RefreshListener extends DetachListener, Attachable {
}
