/*
 * Request fields for type, user id and channel, unset until assigned.
 */
package request;

public class DiamondCostRequest {
    public String type;
    public long userId;
    public String channelName;
}
