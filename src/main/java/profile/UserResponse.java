package profile;

import app.model.UserInfo;

/**
 * A chat peer: the profile, with its live state under UserInfo's own keys (active = online, admin = busy).
 */
public class UserResponse extends UserInfo {
}
