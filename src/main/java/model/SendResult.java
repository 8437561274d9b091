/*
 * Carries the gift's fields plus an extra string, all public and mutable.
 */
package model;

public class SendResult {
    public int giftId;
    public String giftName;
    public String giftIcon;
    public int diamonds;
    public String animation;
    public int number;
    public int giftType;
    public int giftLevel;
    public String extra;
}
