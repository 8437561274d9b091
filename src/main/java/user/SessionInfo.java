/*
 * Profile subclass for the call screens. Gender, icon and distance are read from inherited profile
 * getters of other names, while location is a field of its own.
 */
package user;

import profile.UserResponse;

/** A chat peer's card as the call screens show it, read from the peer's profile. */
public class SessionInfo extends UserResponse {
    public String location;

    public String getGender() {
        return getAddress();
    }

    public String getIconUrl() {
        return getIntro();
    }

    public String getDistance() {
        return getScore();
    }

    public String getLocation() {
        return location;
    }
}
