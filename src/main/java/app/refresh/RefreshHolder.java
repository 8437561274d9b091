package app.refresh;

/**
 * A card (its view holder) of the swipe-card layout, as the card callbacks receive it.
 */
public interface RefreshHolder {
}
