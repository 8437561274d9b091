/*
 * Public fields only; numbers default to zero and strings to null until the gift data is filled
 * in.
 */
package model;

/** One gift of a gift list message: what a tap on it sends. */
public class MessageEvent {
    public int giftId;
    public String giftName;
    public String giftIcon;
    public String presentUrl;
    public int diamonds;
    public String animation;
    public int number;
    public int giftType;
    public int giftLevel;
}
