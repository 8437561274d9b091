// Stand-in for the floating-window library the call screens use (not served): only what the app calls.
package floatcallback;

import android.view.MotionEvent;
import android.view.View;

/** What happens to a floating window: created (or not and why), shown, hidden, touched, dragged, dismissed. */
public interface FloatCallbacks {
    void onCreateResult(boolean success, String reason, View view);

    void onShow(View view);

    void onHide(View view);

    void onTouchEvent(View view, MotionEvent event);

    void onDrag(View view, MotionEvent event);

    void onDragEnd(View view);

    void dismiss();
}
