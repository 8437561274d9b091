/*
 * A single-method interface, so a lambda can supply the confirm action.
 */
package listener;

/** The user confirmed deleting a conversation. */
public interface DeleteContactListener {
    void confirm();
}
