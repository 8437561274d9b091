package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;

import glide.transition.c_2;
import glide.transition.g_2;

/**
 * Each static helper starts from a new options object, so settings never carry over between
 * callers.
 */
public final class DrawableTransitionOptions
        extends TransitionOptions<DrawableTransitionOptions, Drawable> {

    @NonNull
    public static DrawableTransitionOptions with(
            @NonNull g_2<Drawable> transitionFactory) {
        // Accepts any transition factory, not only cross-fades.
        return new DrawableTransitionOptions().transition(transitionFactory);
    }

    @NonNull
    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions().crossFade();
    }

    @NonNull
    public static DrawableTransitionOptions withCrossFade(int duration) {
        return new DrawableTransitionOptions().crossFade(duration);
    }

    @NonNull
    public static DrawableTransitionOptions withCrossFade(
            @NonNull c_2.a_2 builder) {
        return new DrawableTransitionOptions().crossFade(builder);
    }

    @NonNull
    public static DrawableTransitionOptions withCrossFade(@NonNull c_2 factory) {
        return new DrawableTransitionOptions().crossFade(factory);
    }

    /**
     * Every crossFade overload ends in crossFade(c_2), which sets it as the transition. The
     * no-argument form uses the builder's defaults.
     */
    @NonNull
    public DrawableTransitionOptions crossFade() {
        return crossFade(new c_2.a_2());
    }

    @NonNull
    public DrawableTransitionOptions crossFade(int duration) {
        return crossFade(new c_2.a_2(duration));
    }

    @NonNull
    public DrawableTransitionOptions crossFade(@NonNull c_2.a_2 builder) {
        return crossFade(builder.a());
    }

    @NonNull
    public DrawableTransitionOptions crossFade(@NonNull c_2 factory) {
        return transition(factory);
    }
}
