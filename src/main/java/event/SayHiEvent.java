/*
 * Carries the greeted user's id, fixed at construction, for subscribers.
 */
package event;

/** Posted when a greeting was sent to a user. */
public class SayHiEvent {
    public final String userId;

    public SayHiEvent(String userId) {
        this.userId = userId;
    }
}
