package com.bumptech.glide;

import androidx.annotation.NonNull;

import glide.transition.e_2;
import glide.transition.g_2;
import glide.transition.h_2;
import glide.transition.i_2;
import glide.transition.j_2;

/**
 * Self-referencing generic: CHILD is the concrete subclass, so every chained setter returns that
 * subclass type without a cast at the call site.
 */
public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {
    /**
     * Starts with the same factory that dontTransition() installs, so a fresh instance behaves as
     * if dontTransition() had been called.
     */
    public g_2<? super TranscodeType> a = e_2.c();

    @NonNull
    @SuppressWarnings("unchecked")
    public final CHILD dontTransition() {
        return transition(e_2.c());
    }

    @NonNull
    public final CHILD transition(
            @NonNull g_2<? super TranscodeType> transitionFactory) {
        this.a = l1.k_2.d(transitionFactory);
        return self();
    }

    @NonNull
    public final CHILD e(int duration) {
        return transition(new h_2<TranscodeType>(duration));
    }

    @NonNull
    public final CHILD h(@NonNull j_2.a_2 viewCallback) {
        return transition(new i_2<TranscodeType>(viewCallback));
    }

    public final g_2<? super TranscodeType> c() {
        return a;
    }

    @SuppressWarnings("unchecked")
    public final CHILD self() {
        return (CHILD) this;
    }

    @SuppressWarnings({"CloneDoesntCallSuperClone", "unchecked"})
    @Override
    public final CHILD clone() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            // Should never happen.
            throw new RuntimeException(e);
        }
    }
}
