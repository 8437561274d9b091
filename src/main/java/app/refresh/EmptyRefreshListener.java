/*
 * SwipeEventListener in which every callback has an empty body. It can be registered wherever the
 * refresh layout needs a listener, and a subclass overrides only the events it cares about.
 * Because the bodies do nothing, a subclass that leaves a callback alone needs no super call, and
 * the order in which the layout fires the events makes no difference to this class.
 */
package app.refresh;

import androidx.annotation.NonNull;

import app.callback2.SwipeEventListener;


import app.state.LayoutState;

public class EmptyRefreshListener implements SwipeEventListener {

    @Override
    public void onAttached(@NonNull RefreshLayout swipeLayout) {

    }

    @Override
    public void onDetached(@NonNull RefreshLayout swipeLayout) {

    }

    /**
     * The drag start, swipe progress, drag end and toggle events all arrive with a RefreshHolder
     * and are ignored here.
     */
    @Override
    public void onCardDragStarted(RefreshHolder cardItem, int currentDx, int currentDy) {

    }

    /**
     * Drag progress, select, move and settle take RefreshView; the other card callbacks take
     * RefreshHolder.
     */
    @Override
    public void onCardDragProgress(RefreshView cardItem, boolean isDragHorizontally, float valueInPercent, int currentDx, int currentDy, int settleDistance) {

    }

    @Override
    public void onCardSwipeProgress(RefreshHolder cardItem, boolean isDragHorizontally, float valueInPercent, int currentDx, int currentDy, int settleDistance) {

    }

    @Override
    public void onCardDragEnded(RefreshHolder item, int currentDx, int currentDy) {

    }

    @Override
    public void onCardSelected(RefreshView cardItem, boolean isDragOrTouch) {

    }

    @Override
    public void onCardMoved(RefreshView cardItem, int currentDx, int currentDy) {

    }

    @Override
    public void onCardSettled(RefreshView cardItem, int currentDx, int currentDy) {

    }

    @Override
    public void onCardToggled(RefreshHolder cardItem, boolean isToggle) {

    }

    /**
     * Gets the previous and current LayoutState when the layout restores its state. This class
     * ignores both.
     */
    @Override
    public void restoreState(@NonNull RefreshLayout swipeLayout, @NonNull LayoutState prevSettleDirection, @NonNull LayoutState curSettleDirection) {

    }
}
