/*
 * Pairs an icon resource id with its label text; both are public and unset until assigned.
 */
package entity;

public class InputMoreItem {
    public int iconRes;
    public String text;
}
