/*
 * A Serializable title-and-user pair, so it can travel in an Intent extra as long as UserInfo is
 * Serializable too.
 */
package bean;

import java.io.Serializable;

import app.model.UserInfo;

public class RetentionInfo implements Serializable {
    private String title;
    private UserInfo user;

    public String getTitle() {
        return title;
    }

    public UserInfo getUser() {
        return user;
    }
}
