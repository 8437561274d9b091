/*
 * Implementers pair an action name string with its protocol version number.
 */
package platform;

/** A Facebook platform action and the protocol version it needs. */
public interface FacebookAction {
    String getAction();

    int getVersion();
}
