/*
 * Request body that carries a single count of seconds for the online status.
 */
package app.request;

public class OnlineStatusRequest {
    public int seconds;

    public OnlineStatusRequest(int seconds) {
        this.seconds = seconds;
    }
}
