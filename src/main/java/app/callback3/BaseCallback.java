/*
 * Declares no methods, so implementing it requires no code.
 */
package app.callback3;

public interface BaseCallback {
}
