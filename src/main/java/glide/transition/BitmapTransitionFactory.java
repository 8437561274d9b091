/*
 * Feeds Bitmap resources straight into a Drawable transition; transcode returns its argument
 * unchanged, so the BitmapDrawable wraps that same Bitmap.
 */
package glide.transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class BitmapTransitionFactory extends BitmapDrawableTransitionFactory<Bitmap> {

    public BitmapTransitionFactory(@NonNull TransitionFactory<Drawable> drawableFactory) {
        super(drawableFactory);
    }

    @NonNull
    @Override
    public Bitmap transcode(@NonNull Bitmap bitmap) {
        return bitmap;
    }
}
