/*
 * Decides, for each swiped view, whether a left or right swipe is allowed.
 */
package app.callback2;

import android.view.View;

public interface ViewPredicate {

    boolean canSwipeLeft(View swipedView);

    boolean canSwipeRight(View swipedView);
}
