/*
 * A RecyclerView that decides whether its parent may take over a drag and that fades only the
 * start edge. On ACTION_DOWN it claims the gesture; on each move it compares the total distance
 * from the down point on each axis, and keeps the gesture only while it can still scroll in that
 * direction. ACTION_UP and ACTION_CANCEL release it, and the event is always passed on to the
 * normal dispatch.
 */
package com.welrovik.module_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

@SuppressWarnings("all")
public class TodayRecyclerView extends RecyclerView {
    /**
     * Touch position at ACTION_DOWN; each move is measured against it rather than against the
     * previous move.
     */
    public int downX;
    public int downY;
    public boolean isRtl =
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;

    public TodayRecyclerView(@NonNull Context context) {
        super(context);
    }

    public TodayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TodayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                downX = (int) event.getX();
                downY = (int) event.getY();

                // Claims the gesture at once so the parent cannot intercept before the drag
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);

                break;

            case MotionEvent.ACTION_MOVE:

                int moveX = (int) event.getX();
                int moveY = (int) event.getY();

                int disX = Math.abs(moveX - downX);
                int disY = Math.abs(moveY - downY);

                // Ties go to the vertical branch; the direction argument is the drag from the down
                // point, so with downX 100 and moveX 60 the value 40 asks whether the list can
                // scroll further toward its end, and when it cannot the parent is allowed to
                // intercept.
                if (disX > disY) {
                    // 横向滑动
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - moveX));
                } else {
                    // 纵向滑动
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(downY - moveY));
                }

                break;

            case MotionEvent.ACTION_UP:

                getParent().requestDisallowInterceptTouchEvent(false);

                break;

            case MotionEvent.ACTION_CANCEL:

                getParent().requestDisallowInterceptTouchEvent(false);

                break;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        return isRtl ? 0 : super.getLeftFadingEdgeStrength();
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return isRtl ? super.getRightFadingEdgeStrength() : 0;
    }
}
