/*
 * Carries the blocked user's id, fixed at construction, for subscribers to act on.
 */
package event;

/** Posted when the user blocked another user. */
public class BlockEvent {
    public final String userId;

    public BlockEvent(String userId) {
        this.userId = userId;
    }
}
