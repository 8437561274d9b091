/*
 * A RecyclerView that draws a fading edge only at the end side of a horizontal list. In
 * left-to-right locales the left fade is zero and the right uses the normal strength; in
 * right-to-left locales the two are swapped.
 */
package com.welrovik.module_home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

@SuppressWarnings("all")
public class RegionRecyclerView extends RecyclerView {
    /**
     * Read once from the default locale when the view is created, so a locale change takes effect
     * only on newly created views.
     */
    public boolean isRtl =
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;

    public RegionRecyclerView(@NonNull Context context) {
        super(context);
    }

    public RegionRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RegionRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        return isRtl ? super.getLeftFadingEdgeStrength() : 0;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return isRtl ? 0 : super.getRightFadingEdgeStrength();
    }
}
