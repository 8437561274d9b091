/*
 * Spreads a fixed horizontal gap evenly across the columns of a grid list and puts a constant gap
 * below every item. Left and right are swapped for right-to-left locales. The direction is read
 * from the default locale once, in the constructor, so a later locale change is not picked up by
 * an existing instance.
 */
package com.welrovik.module_user.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class AutoSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount, spacing, bottomSpacing;
    public boolean isRtl;
    public AutoSpaceItemDecoration(int spanCount, int spacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
        isRtl =
                TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                        == ViewCompat.LAYOUT_DIRECTION_RTL;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position modulo spanCount, which fits items that each
        // take one span; spanCount must not be zero.
        int column = position % spanCount;

        if (isRtl) {
            // In right-to-left order column 0 sits at the right edge, so the left-to-right values
            // are swapped and the outer edges still get zero.
            outRect.left = spacing - (column + 1) * spacing / spanCount;
            outRect.right = column * spacing / spanCount;
        } else {
            // With spanCount 3 and spacing 30 this gives column 0 left 0 and right 20, column 1
            // left 10 and right 10, and column 2 left 20 and right 0. Each inner gap sums to 30
            // and every column loses the same 20, using integer division.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }

        outRect.bottom = bottomSpacing;
    }
}
