/*
 * Builds animation transitions from either a fixed Animation or an animation resource id, with
 * both wrapped as providers. Loads served from the memory cache, and any resource that is not the
 * first, get the shared no-op transition. Otherwise one AnimationTransition is created on first
 * use and returned for every later build.
 */
package glide.transition;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;

public class AnimationTransitionFactory<R> implements TransitionFactory<R> {
    public final AnimationTransition.AnimationProvider animationProvider;
    public Transition<R> cachedTransition;

    public AnimationTransitionFactory(Animation animation) {
        this(new InstanceAnimationProvider(animation));
    }

    /**
     * animationId is an animation resource id, resolved later against the view's context.
     */
    public AnimationTransitionFactory(int animationId) {
        this(new ResourceAnimationProvider(animationId));
    }

    public AnimationTransitionFactory(AnimationTransition.AnimationProvider provider) {
        this.animationProvider = provider;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.emptyTransition();
        }
        if (cachedTransition == null) {
            cachedTransition = new AnimationTransition<>(animationProvider);
        }
        return cachedTransition;
    }

    public static class ResourceAnimationProvider implements AnimationTransition.AnimationProvider {
        public final int animationId;

        public ResourceAnimationProvider(int id) {
            this.animationId = id;
        }

        @Override
        public Animation createAnimation(Context context) {
            // Loads a new Animation object on each call, so each view gets its own.
            return AnimationUtils.loadAnimation(context, animationId);
        }
    }

    public static class InstanceAnimationProvider implements AnimationTransition.AnimationProvider {
        public final Animation animation;

        public InstanceAnimationProvider(Animation animation) {
            this.animation = animation;
        }

        @Override
        public Animation createAnimation(Context context) {
            // Hands back the same Animation every time, so all views animated from this provider
            // share one instance.
            return animation;
        }
    }
}
