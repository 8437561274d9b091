/*
 * Holds an account and a type string, both given to the constructor.
 */
package request;

public class CallCheckRequest {
    public String account;
    public String type;

    public CallCheckRequest(String account, String type) {
        this.account = account;
        this.type = type;
    }
}
