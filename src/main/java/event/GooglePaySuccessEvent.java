package event;

/** A Google Play purchase completed. */
public class GooglePaySuccessEvent {
}
