package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import l1.k_2;

import q0.r_2;
import q0.v_2;

public abstract class DrawableResource<T extends Drawable> implements v_2<T>, r_2 {
  public final T drawable;

  public DrawableResource(T drawable) {
    this.drawable = k_2.d(drawable);
  }

  @NonNull
  @Override
  public final T get() {
    // Returns a fresh instance from the constant state, so callers changing bounds or alpha don't
    // affect the held drawable. Without a constant state, the held one is shared.
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    } else {
      return (T) constantState.newDrawable();
    }
  }

  @Override
  public void initialize() {
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof GifDrawable) {
      ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }
  }
}
