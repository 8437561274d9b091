package event;

/** Posted when a purchase result dialog is closed. */
public class DismissEvent {
}
