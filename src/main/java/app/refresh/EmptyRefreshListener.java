package app.refresh;

import androidx.annotation.NonNull;

import app.callback2.SwipeEventListener;

import app.layout.PathCommands;
import app.layout.RecentContactItem;
import app.layout.RefreshLayout;

import app.state.SettleDirection;

/**
 * Every callback does nothing, so it can fill a required listener or be subclassed to override
 * only the needed ones.
 */
public class EmptyRefreshListener implements SwipeEventListener {

    @Override
    public void onAttached(@NonNull RefreshLayout swipeLayout) {

    }

    @Override
    public void onDetached(@NonNull RefreshLayout swipeLayout) {

    }

    @Override
    public void onCardDragStarted(RecentContactItem cardItem, int currentDx, int currentDy) {

    }

    /**
     * Drag progress, select, move and settle take PathCommands; the other card callbacks take
     * RecentContactItem.
     */
    @Override
    public void onCardDragProgress(PathCommands cardItem, boolean isDragHorizontally, float valueInPercent, int currentDx, int currentDy, int settleDistance) {

    }

    @Override
    public void onCardSwipeProgress(RecentContactItem cardItem, boolean isDragHorizontally, float valueInPercent, int currentDx, int currentDy, int settleDistance) {

    }

    @Override
    public void onCardDragEnded(RecentContactItem item, int currentDx, int currentDy) {

    }

    @Override
    public void onCardSelected(PathCommands cardItem, boolean isDragOrTouch) {

    }

    @Override
    public void onCardMoved(PathCommands cardItem, int currentDx, int currentDy) {

    }

    @Override
    public void onCardSettled(PathCommands cardItem, int currentDx, int currentDy) {

    }

    @Override
    public void onCardToggled(RecentContactItem cardItem, boolean isToggle) {

    }

    @Override
    public void restoreState(@NonNull RefreshLayout swipeLayout, @NonNull SettleDirection prevSettleDirection, @NonNull SettleDirection curSettleDirection) {

    }
}
