/*
 * Request body of an account and a type string, both set by the constructor.
 */
package request;

public class AllowCallRequest {
    public String account;
    public String type;

    public AllowCallRequest(String account, String type) {
        this.account = account;
        this.type = type;
    }
}
