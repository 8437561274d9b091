/*
 * Hands the target's view to a callback and lets the caller set the resource itself.
 */
package glide.transition;

import android.view.View;

public class ViewTransition<R> implements Transition<R> {
    public interface ViewCallback {
        /** Called with the target's view when it is not null. */
        void onViewReady(View view);
    }

    public final ViewCallback callback;

    public ViewTransition(ViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean transition(R current, TransitionTarget target) {
        if (target.getView() != null) {
            callback.onViewReady(target.getView());
        }
        // Always false, even when the callback ran, so the drawable is set by the caller.
        return false;
    }
}
