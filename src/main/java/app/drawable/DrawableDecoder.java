package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import o0.i_2;
import o0.k_2;

import q0.v_2;

public class DrawableDecoder implements k_2<Drawable, Drawable> {
  @Nullable
  @Override
  public v_2<Drawable> a(@NonNull Drawable source, int width, int height, @NonNull i_2 options) {
    // Passes the source through unchanged. Size and options are ignored, and b accepts every
    // source.
    return DrawableNonBitmapResource.wrap(source);
  }

  @Override
  public boolean b(@NonNull Drawable source, @NonNull i_2 options) {
    return true;
  }
}
