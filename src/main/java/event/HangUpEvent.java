package event;

/** Asks the current call screen to hang up. */
public class HangUpEvent {
}
