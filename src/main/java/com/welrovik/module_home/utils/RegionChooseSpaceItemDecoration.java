/*
 * Gives every list item the same fixed spacing, measured in pixels, by setting offsets on each
 * side of the item.
 */
package com.welrovik.module_home.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("all")
public class RegionChooseSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpace;
    public int verticalSpace;

    public RegionChooseSpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item gets horizontalSpace on both sides and no top offset, so with 8 two neighbours
        // sit 16 apart while the outer edges get 8; verticalSpace goes below each item only.
        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;
        outRect.bottom = verticalSpace;
    }
}
