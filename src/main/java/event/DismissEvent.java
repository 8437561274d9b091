package event;

/** Posted when a purchase success dialog is closed: the purchase screens close on it as a GooglePaySuccessEvent. */
public class DismissEvent extends GooglePaySuccessEvent {
}
