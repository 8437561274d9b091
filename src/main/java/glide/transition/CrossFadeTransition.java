/*
 * Fades from whatever the target currently shows to the new drawable, using a two-layer
 * TransitionDrawable.
 */
package glide.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements Transition<Drawable> {
    public final int duration;
    public final boolean crossFade;

    public CrossFadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public boolean transition(Drawable current, TransitionTarget target) {
        Drawable previous = target.getCurrentDrawable();
        if (previous == null) {
            // A transparent layer stands in so that the fade still has a starting layer, which
            // makes a first image fade in from nothing.
            previous = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable transitionDrawable =
                new TransitionDrawable(new Drawable[]{previous, current});
        // When false, the new layer fades in over the old one, which stays fully drawn.
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(duration);
        target.setDrawable(transitionDrawable);
        return true;
    }

}
