/*
 * Flags about the signed-in viewer's account, filled from the server answer.
 */
package result;

/**
 * What the server says about the signed-in viewer: success and isVip/vip mean an active VIP.
 */
public class LoginResult {
    public boolean success;
    public boolean isVip;
    public boolean vip;
    public boolean doNotDisturb;
}
