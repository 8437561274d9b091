package event;

/** A payment completed. */
public class PaySuccessEvent {
}
