/*
 * Produces cross-fade transitions with a fixed duration and fade mode, set once through the
 * constructor or the Builder. Memory-cache loads get the no-op transition, and every other load
 * reuses one lazily created CrossFadeTransition.
 */
package glide.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public final boolean crossFade;
    public CrossFadeTransition cachedTransition;

    public CrossFadeFactory(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Unlike the animation and view factories, this ignores isFirstResource, so later
        // resources from the same load also fade.
        return dataSource == DataSource.MEMORY_CACHE
                ? NoTransition.emptyTransition()
                : getCachedTransition();
    }

    /**
     * Creates the transition on the first call and returns that same object afterwards, since its
     * settings never change.
     */
    public final Transition<Drawable> getCachedTransition() {
        if (cachedTransition == null) {
            cachedTransition = new CrossFadeTransition(duration, crossFade);
        }
        return cachedTransition;
    }

    public static class Builder {
        /**
         * In milliseconds, as passed on to TransitionDrawable.startTransition.
         */
        public static final int DEFAULT_DURATION = 300;
        public final int duration;
        public boolean crossFade;

        /**
         * Uses the 300 ms default.
         */
        public Builder() {
            this(DEFAULT_DURATION);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        /**
         * Sets whether the previous drawable fades out while the new one fades in
         * (false by default).
         */
        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public CrossFadeFactory build() {
            return new CrossFadeFactory(duration, crossFade);
        }
    }
}
