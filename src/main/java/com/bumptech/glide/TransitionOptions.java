/*
 * Keeps the transition factory that a request applies when its resource is shown, starting with
 * the no-transition factory. The setters each replace it and return this object typed as the
 * concrete subclass CHILD, so calls can be chained. The duration and animator overloads wrap their
 * argument in a view animation factory and pass it through transition(TransitionFactory), which
 * rejects null.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewAnimationFactory;
import com.bumptech.glide.request.transition.ViewPropertyAnimationFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {
    public TransitionFactory<? super TranscodeType> a = NoTransition.getFactory();

    @NonNull
    @SuppressWarnings("unchecked")
    public final CHILD dontTransition() {
        return transition(NoTransition.getFactory());
    }

    @NonNull
    public final CHILD transition(
            @NonNull TransitionFactory<? super TranscodeType> transitionFactory) {
        this.a = com.bumptech.glide.util.Preconditions.checkNotNull(transitionFactory);
        return self();
    }

    @NonNull
    public final CHILD transition(int duration) {
        return transition(new ViewAnimationFactory<TranscodeType>(duration));
    }

    @NonNull
    public final CHILD transition(@NonNull ViewPropertyTransition.Animator viewCallback) {
        return transition(new ViewPropertyAnimationFactory<TranscodeType>(viewCallback));
    }

    public final TransitionFactory<? super TranscodeType> getTransitionFactory() {
        return a;
    }

    @SuppressWarnings("unchecked")
    public final CHILD self() {
        // The unchecked cast is only correct when each subclass names itself as CHILD.
        return (CHILD) this;
    }

    @SuppressWarnings({"CloneDoesntCallSuperClone", "unchecked"})
    @Override
    public final CHILD clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares the same factory instance
            // until one of them calls a setter.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            // Should never happen.
            throw new RuntimeException(e);
        }
    }
}
