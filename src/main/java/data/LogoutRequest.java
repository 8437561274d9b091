/*
 * Holder of one user id, set by its only constructor.
 */
package data;

public class LogoutRequest {
    public String userId;

    public LogoutRequest(String userId) {
        this.userId = userId;
    }
}
