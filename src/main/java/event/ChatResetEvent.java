package event;

/** Posted when the chat state was reset. */
public class ChatResetEvent {
}
