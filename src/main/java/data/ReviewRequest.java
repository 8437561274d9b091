/*
 * Holder of a phone number and a code, set together by the constructor.
 */
package data;

public class ReviewRequest {
    public String phone;
    public String code;

    public ReviewRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
