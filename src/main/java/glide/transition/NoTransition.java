/*
 * A transition that does nothing, offered as one shared instance and one shared factory whose
 * builds always return that instance.
 */
package glide.transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition<R> {
    public static final NoTransition<?> EMPTY_TRANSITION = new NoTransition<>();
    public static final TransitionFactory<?> EMPTY_FACTORY = new NoTransitionFactory<>();


    /**
     * The unchecked cast lets one object serve every R, since it stores nothing of type R.
     */
    @SuppressWarnings("unchecked")
    public static <R> Transition<R> emptyTransition() {
        return (Transition<R>) EMPTY_TRANSITION;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> emptyFactory() {
        return (TransitionFactory<R>) EMPTY_FACTORY;
    }

    @Override
    public boolean transition(R current, TransitionTarget target) {
        // Returning false leaves setting the resource to the caller.
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return emptyTransition();
        }
    }
}
