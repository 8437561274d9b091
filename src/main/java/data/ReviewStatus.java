/*
 * Holder of a single phone string, with no constructor or behaviour.
 */
package data;

public class ReviewStatus {
    public String phone;
}
