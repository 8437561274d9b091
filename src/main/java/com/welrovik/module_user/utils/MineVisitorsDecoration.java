/*
 * Makes the items of a row overlap by moving each item after the first back toward its predecessor
 * by itemSpacing. For left-to-right locales this uses the left offset, and for right-to-left
 * locales the right one. The direction is fixed from the default locale when the decoration is
 * built.
 */
package com.welrovik.module_user.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class MineVisitorsDecoration extends RecyclerView.ItemDecoration {
    public final int itemSpacing;
    public final boolean isRtl;

    public MineVisitorsDecoration(int itemSpacing) {
        this.itemSpacing = itemSpacing;

        this.isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                        == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The layout position is used, so whichever item sits first in the layout gets no overlap.
        int position = parent.getChildLayoutPosition(view);
        if (position == 0) {
            // Only the left side is reset for the first item, and it is left unshifted.
            outRect.left = 0;
        } else {
            // Negative offset makes consecutive items overlap
            if (isRtl) {
                // With itemSpacing 12, each later item extends 12 px into the item before it, on
                // that item's right side.
                outRect.right = -itemSpacing;
            } else {
                outRect.left = -itemSpacing;
            }
        }
    }
}
