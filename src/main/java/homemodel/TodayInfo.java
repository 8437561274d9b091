/*
 * Holds a greeting flag and a list of users; the getters return the fields as they are, so users
 * may be null.
 */
package homemodel;

import java.util.List;

import app.model.UserInfo;

public class TodayInfo {
    public boolean canSayHi;
    public List<UserInfo> users;

    public boolean isCanSayHi() {
        return canSayHi;
    }

    public List<UserInfo> getUsers() {
        return users;
    }
}
