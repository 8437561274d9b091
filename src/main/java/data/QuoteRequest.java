/*
 * Holder of a phone number, an int type, a recaptchaToken and a scene string, all set by the
 * constructor.
 */
package data;

public class QuoteRequest {
    public String phone;
    public int type;
    public String recaptchaToken;
    public String scene;

    public QuoteRequest(String phone, int type, String recaptchaToken, String scene) {
        this.phone = phone;
        this.type = type;
        this.recaptchaToken = recaptchaToken;
        this.scene = scene;
    }
}
