/*
 * ViewPredicate that answers the left and right swipe questions. When a delegate is set it answers
 * both. Otherwise the answer comes from ScrollChecks, using the touch point in pivotPoint.
 */
package app.refresh;

import android.graphics.PointF;
import android.view.View;

import app.callback2.ViewPredicate;
import app.scroll.ScrollChecks;

/** 可交给委托处理的滑动条件判断 */
public class ScrollCheckDelegate implements ViewPredicate {

    /**
     * Used only when no delegate is set. It is then passed on to ScrollChecks for both directions.
     */
    public PointF pivotPoint;

    /**
     * Reaches only the fallback for the right-swipe check. The left-swipe fallback does not
     * receive it.
     */
    public boolean checkEnabled = true;

    public ViewPredicate delegate;

    @Override
    public boolean canSwipeLeft(View view) {
        // 有委托时交给委托判断, 否则按触点位置判断
        if (delegate != null) {
            return delegate.canSwipeLeft(view);
        }

        return ScrollChecks.canSwipeLeft(view, pivotPoint);
    }

    @Override
    public boolean canSwipeRight(View view) {
        // As with the left check, a non-null delegate overrides the ScrollChecks fallback
        // completely.
        if (delegate != null) {
            return delegate.canSwipeRight(view);
        }

        return ScrollChecks.canSwipeRight(view, pivotPoint, checkEnabled);
    }
}
