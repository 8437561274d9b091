/*
 * Glide transition options for Drawable loads, with static factories and instance methods that set
 * a cross-fade or a given transition factory. Each static factory starts from a new instance.
 * Instance methods change and return the same options object, so calls can be chained.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

public final class DrawableTransitionOptions
        extends TransitionOptions<DrawableTransitionOptions, Drawable> {

    /**
     * Uses the given factory as it is, with no cross-fade defaults applied.
     */
    @NonNull
    public static DrawableTransitionOptions with(
            @NonNull TransitionFactory<Drawable> transitionFactory) {
        return new DrawableTransitionOptions().transition(transitionFactory);
    }

    @NonNull
    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions().crossFade();
    }

    /**
     * The duration, in milliseconds, goes to DrawableCrossFadeFactory.Builder.
     */
    @NonNull
    public static DrawableTransitionOptions withCrossFade(int duration) {
        return new DrawableTransitionOptions().crossFade(duration);
    }

    @NonNull
    public static DrawableTransitionOptions withCrossFade(
            @NonNull DrawableCrossFadeFactory.Builder builder) {
        return new DrawableTransitionOptions().crossFade(builder);
    }

    @NonNull
    public static DrawableTransitionOptions withCrossFade(@NonNull DrawableCrossFadeFactory factory) {
        return new DrawableTransitionOptions().crossFade(factory);
    }

    /**
     * Every crossFade overload ends in crossFade(DrawableCrossFadeFactory), which sets it as the transition. The
     * no-argument form uses the builder's defaults.
     */
    @NonNull
    public DrawableTransitionOptions crossFade() {
        return crossFade(new DrawableCrossFadeFactory.Builder());
    }

    @NonNull
    public DrawableTransitionOptions crossFade(int duration) {
        return crossFade(new DrawableCrossFadeFactory.Builder(duration));
    }

    @NonNull
    public DrawableTransitionOptions crossFade(@NonNull DrawableCrossFadeFactory.Builder builder) {
        return crossFade(builder.build());
    }

    /**
     * Setting a transition replaces any factory set earlier on these options.
     */
    @NonNull
    public DrawableTransitionOptions crossFade(@NonNull DrawableCrossFadeFactory factory) {
        return transition(factory);
    }
}
