package entity;

/**
 * The server's answer when a call is accepted: whether the callee is blocked, may answer, and has
 * the diamonds for it.
 */
public class CallPermission {
    public boolean blocked;
    public boolean allowed;
    public boolean hasBalance;
}
