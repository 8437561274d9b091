/*
 * Its only value marks a change of the user's own avatar.
 */
package event;

/** Posted on the event bus when the own profile changed. */
public enum ProfileEventType {
    UPDATE_AVATAR
}
