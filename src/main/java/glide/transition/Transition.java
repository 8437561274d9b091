package glide.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A false return leaves setting the resource to the caller.
 */
public interface Transition<R> {
    /** Runs the transition on the target and returns true if it has set the drawable itself. */
    boolean transition(R current, TransitionTarget target);

    /** An adapter for a target view that supports animations. */
    interface TransitionTarget {
        @Nullable
        Drawable getCurrentDrawable();
        void setDrawable(Drawable drawable);
        /** Return is nullable. */
        View getView();
    }
}
