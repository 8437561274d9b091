/*
 * A single mutable field; token stays null until the response fills it.
 */
package model;

/** The RTC token for a channel, as the server returns it. */
public class TokenData {
    public String token;
}
