// Stand-in for ikew0ng SwipeBackLayout (me.imid.swipebacklayout.lib, not served): wraps the activity's
// content; a drag from the tracked edge slides it aside and past a third of the width finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    private Activity activity;
    private View content;
    private boolean enable = true;
    private int edge = EDGE_LEFT;
    private final int edgeSize;
    private final int touchSlop;
    private float downX;
    private boolean tracking;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    /**
     * Only EDGE_RIGHT picks the right edge; any other value, combined flags included, tracks the
     * left, whereas the library tracks every flag given.
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        edge = edgeFlags;
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    /**
     * Finishes at once with no slide-out, unlike the library, which animates the content off
     * screen first.
     */
    public void scrollToFinishActivity() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    private float offset(MotionEvent ev) {
        return edge == EDGE_RIGHT ? downX - ev.getX() : ev.getX() - downX;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
            tracking = edge == EDGE_RIGHT ? downX > getWidth() - edgeSize : downX < edgeSize;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && tracking && offset(ev) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && tracking && ev.getActionMasked() == MotionEvent.ACTION_MOVE && offset(ev) > touchSlop) {
            dragging = true;
        }
        if (!dragging) {
            // As the library's drag helper does, a touch down at the tracked edge is kept where no child takes it.
            return super.onTouchEvent(ev) || (enable && tracking);
        }
        float dx = Math.max(0, offset(ev));
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            content.setTranslationX(edge == EDGE_RIGHT ? -dx : dx);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (action == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                scrollToFinishActivity();
            } else {
                // Snaps straight back, where the library animates back, and a fast fling never
                // finishes here.
                content.setTranslationX(0);
            }
        }
        return true;
    }
}
