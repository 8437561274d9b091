/*
 * Skips memory-cache and non-first loads with the no-op transition; otherwise it reuses a single
 * ViewTransition made the first time one is needed.
 */
package glide.transition;

import com.bumptech.glide.load.DataSource;

public class ViewTransitionFactory<R> implements TransitionFactory<R> {
    public final ViewTransition.ViewCallback callback;
    public ViewTransition<R> cachedTransition;

    public ViewTransitionFactory(ViewTransition.ViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.emptyTransition();
        }
        // Created only once, since it holds nothing but the fixed callback.
        if (cachedTransition == null) {
            cachedTransition = new ViewTransition<>(callback);
        }
        return cachedTransition;
    }
}
