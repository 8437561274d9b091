/*
 * Single listener for a RefreshLayout's card gestures. On top of the attach, detach and
 * state-restore callbacks, it adds callbacks for settle, toggle, drag start, drag end, drag
 * progress, move, swipe progress and selection. Some callbacks receive the RefreshView, others a
 * RefreshHolder, and several also pass an index and a position.
 */
package app.callback2;

import app.refresh.RefreshHolder;
import app.refresh.RefreshView;

public interface SwipeEventListener extends RefreshListener, StateRestorer {

  void onCardSettled(RefreshView view, int index, int position);

  void onCardToggled(RefreshHolder holder, boolean toggled);

  void onCardDragStarted(RefreshHolder holder, int type, int motionEvent);

  void onCardDragEnded(RefreshHolder holder, int type, int motionEvent);

  void onCardDragProgress(RefreshView view, boolean dragStart, float movement, int offset, int index, int position);

  void onCardMoved(RefreshView view, int index, int position);

  void onCardSwipeProgress(RefreshHolder holder, boolean dragStart, float movement, int offset, int index, int position);

  void onCardSelected(RefreshView view, boolean selector);
}
