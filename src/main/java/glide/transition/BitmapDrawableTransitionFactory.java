/*
 * Adapts a Drawable transition factory to another resource type. Subclasses turn each resource
 * into a Bitmap, which is wrapped in a BitmapDrawable and handed to the wrapped transition.
 * Whether anything animates is decided entirely by the wrapped factory.
 */
package glide.transition;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public abstract class BitmapDrawableTransitionFactory<R> implements TransitionFactory<R> {
    public final TransitionFactory<Drawable> drawableFactory;

    public BitmapDrawableTransitionFactory(TransitionFactory<Drawable> drawableFactory) {
        this.drawableFactory = drawableFactory;
    }
    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        Transition<Drawable> drawableTransition = drawableFactory.build(dataSource, isFirstResource);
        // A new wrapper is made for each build; no instance is cached here.
        return new BitmapDrawableTransition(drawableTransition);
    }

    public abstract Bitmap transcode(R data);

    /**
     * Inner rather than static, so that transition can call the enclosing factory's transcode.
     */
    public final class BitmapDrawableTransition implements Transition<R> {
        public final Transition<Drawable> drawableTransition;

        public BitmapDrawableTransition(Transition<Drawable> drawableTransition) {
            this.drawableTransition = drawableTransition;
        }

        @Override
        public boolean transition(R data, TransitionTarget target) {
            // Without a view there are no Resources for the BitmapDrawable, so this returns before
            // transcoding.
            if (target.getView() == null) {
                return false;
            }
            Resources resources = target.getView().getResources();
            Drawable drawable = new BitmapDrawable(resources, transcode(data));
            return drawableTransition.transition(drawable, target);

        }
    }
}
