/*
 * Request body carrying one user id, set by the constructor.
 */
package request;

public class UserRequest {
    public String userId;

    public UserRequest(String userId) {
        this.userId = userId;
    }
}
