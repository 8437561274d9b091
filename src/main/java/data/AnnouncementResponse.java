/*
 * Plain holder of a user's id, nickname and avatar URL.
 */
package data;

public class AnnouncementResponse {
    public String userId;
    public String nickname;
    public String avatarUrl;
}
