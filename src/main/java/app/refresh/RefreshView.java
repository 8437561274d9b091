package app.refresh;

/**
 * A card view of the swipe-card layout, as the card callbacks receive it.
 */
public interface RefreshView {
}
