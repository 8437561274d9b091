package event;

/** A Google Play purchase completed (the diamond page knows it as PaySuccessEvent). */
public class GooglePaySuccessEvent extends PaySuccessEvent {
}
