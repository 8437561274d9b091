/*
 * A single public int field, seconds, with no behaviour.
 */
package data;

public class DetailResult {
    public int seconds;
}
