package app.refresh;

/**
 * The swipe-card layout that the card callbacks in app.callback2 are attached to.
 */
public interface RefreshLayout {
}
