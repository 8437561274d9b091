/*
 * Plain data holder for three flags; a new instance has all three false until they are set.
 */
package entity;

/**
 * The server's answer when a call is accepted: blocked = the callee may answer now (AllowCallCallback
 * accepts on it), allowed = VIP, hasBalance = enough diamonds.
 */
public class CallPermission {
    public boolean blocked;
    public boolean allowed;
    public boolean hasBalance;
}
