package profile;

import app.model.UserInfo;

/**
 * A chat peer: the profile plus its live state.
 */
public class UserResponse extends UserInfo {
    public boolean online;
    public boolean busy;
}
