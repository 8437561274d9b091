/*
 * Decides whether a swipe may start. It hit-tests down the view tree from a touch point and asks
 * each view under it whether it can still scroll horizontally.
 */
package app.scroll;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Whether a swipe may start: not when the child under the touch point can still scroll
 * horizontally in that direction.
 */
public class ScrollChecks {
    public static boolean canSwipeLeft(View view, PointF point) {
        // Direction 1 asks whether the content can move further toward its right end, which is
        // what a leftward finger swipe would scroll.
        return !canChildScroll(view, point, 1);
    }

    public static boolean canSwipeRight(View view, PointF point, boolean check) {
        // When check is false, the right swipe is always allowed and no hit-test runs.
        return !check || !canChildScroll(view, point, -1);
    }

    /**
     * Returns true as soon as the view itself can scroll that way. Otherwise it descends into the
     * visible child that contains the point, with the point moved into that child's coordinates. A
     * null point stops after the view itself.
     */
    public static boolean canChildScroll(View view, PointF point, int direction) {
        if (view.canScrollHorizontally(direction)) {
            return true;
        }
        if (point != null && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks from the last child backward, so the child drawn on top wins where children
            // overlap.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // For example, a touch at x 150 in an unscrolled parent, over a child whose left
                // edge is at 100, becomes x 50 inside that child.
                float x = point.x + view.getScrollX() - child.getLeft();
                float y = point.y + view.getScrollY() - child.getTop();
                if (child.getVisibility() == View.VISIBLE && x >= 0 && y >= 0 && x < child.getWidth() && y < child.getHeight()) {
                    // Only the first child hit is examined; if it cannot scroll, the answer is
                    // false and children underneath are not tried.
                    return canChildScroll(child, new PointF(x, y), direction);
                }
            }
        }
        return false;
    }
}
