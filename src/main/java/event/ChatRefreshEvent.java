package event;

/** Posted when the VIP or chat state changed and screens showing it refresh. */
public class ChatRefreshEvent {
}
