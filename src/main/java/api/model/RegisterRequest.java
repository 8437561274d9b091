/*
 * Carries a login and a password for Gson, with the password under the same key that
 * AccountRequest uses. Getters, setters and a no-arg constructor are provided for deserialization.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterRequest implements Serializable {

    @SerializedName("adcecfoxuantt")
    private String login;
    @SerializedName("pqw")
    private String password;

    public RegisterRequest() {

    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Stores both strings as given, without validation.
     */
    public RegisterRequest(String login, String password) {
        this.login = login;
        this.password = password;
    }
}
