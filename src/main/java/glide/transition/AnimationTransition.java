/*
 * Plays an animation from a provider on the target's view and leaves setting the drawable to the
 * caller.
 */
package glide.transition;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class AnimationTransition<R> implements Transition<R> {
    public final AnimationProvider provider;

    public AnimationTransition(AnimationProvider provider) {
        this.provider = provider;
    }

    @Override
    public boolean transition(R current, TransitionTarget target) {
        View view = target.getView();
        if (view != null) {
            // Cancels any animation still running before the new one starts; the false below
            // leaves setting the drawable to the caller.
            view.clearAnimation();
            view.startAnimation(provider.createAnimation(view.getContext()));
        }
        return false;
    }

    public interface AnimationProvider {
        Animation createAnimation(Context context);
    }
}
