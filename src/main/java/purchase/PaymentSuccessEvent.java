package purchase;

/** Posted when the order for a purchase has been created. */
public class PaymentSuccessEvent {
}
