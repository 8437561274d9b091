/*
 * Gives the cells of a report reason grid equal horizontal gaps and a fixed bottom gap, mirroring
 * the left and right offsets in right-to-left locales. Each column gets a share of spacing, so
 * every cell loses the same width while the outer edges of the grid stay flush. The direction is
 * taken once from the default locale in the constructor.
 */
package com.welrovik.module_user.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class ReportReasonSpaceItemDecoration  extends RecyclerView.ItemDecoration {

    public int spanCount, spacing, bottomSpacing;
    public boolean isRtl;

    public ReportReasonSpaceItemDecoration(int spanCount, int spacing, int bottomSpacing) {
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
        // The column is the adapter position modulo spanCount, which assumes single-span items and
        // a non-zero spanCount.
        int column = position % spanCount;

        if (isRtl) {
            // Swapping the two formulas puts column 0 at the right edge for right-to-left text
            // while the inner gaps keep the same size.
            outRect.left = spacing - (column + 1) * spacing / spanCount;
            outRect.right = column * spacing / spanCount;
        } else {
            // With spanCount 2 and spacing 16, column 0 gets left 0 and right 8, and column 1 gets
            // left 8 and right 0, so the gap between them is 16.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }

        // The bottom gap is added to every item, the last row included.
        outRect.bottom = bottomSpacing;
    }
}
