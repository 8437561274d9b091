/*
 * Request body naming the channel whose token is wanted.
 */
package request;

public class TokenRequest {
    public String channelName;

    public TokenRequest(String channelName) {
        this.channelName = channelName;
    }
}
