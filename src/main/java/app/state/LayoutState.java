/*
 * Three possible outcomes, where NONE means neither side.
 */
package app.state;

/**
 * The side a card of the swipe-card layout settles to, as StateRestorer receives it.
 */
public enum LayoutState {
    NONE, LEFT, RIGHT
}
