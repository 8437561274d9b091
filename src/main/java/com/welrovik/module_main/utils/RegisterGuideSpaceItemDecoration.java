/*
 * Adds spacing around items in a RecyclerView grid so every column ends up the same width.
 * getItemOffsets takes the column as the adapter position modulo spanCount. It then picks one of
 * four formulas by includeEdge and isRtl, and gives every item bottomSpacing below it.
 */
package com.welrovik.module_main.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class RegisterGuideSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public int bottomSpacing;
    public boolean includeEdge;
    /**
     * Read once from the default locale in the constructor, so a later locale change does not
     * update it.
     */
    public boolean isRtl;

    public RegisterGuideSpaceItemDecoration(int spanCount, int spacing, int bottomSpacing, boolean includeEdge) {
        this.isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
        
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); 
        // spanCount must be non-zero or this modulo throws ArithmeticException.
        int column = position % spanCount; 
        
        // With spanCount 3 and spacing 30 in LTR, columns 0, 1 and 2 get left/right 30/10, 20/20
        // and 10/30, so the outer edges and both inner gaps are all 30; without edges they get
        // 0/20, 10/10 and 20/0, giving inner gaps of 30 and no outer edges.
        if (includeEdge) {
            if (isRtl) {
                // RTL 布局
                outRect.left = spacing * (column + 1) / spanCount; // 根据列号计算左侧间距
                outRect.right = spacing - spacing * column / spanCount; // 根据列号计算右侧间距
            } else {
                // LTR 布局
                outRect.left = spacing - spacing * column / spanCount; // 根据列号计算左侧间距
                outRect.right = spacing * (column + 1) / spanCount; // 根据列号计算右侧间距
            }
            outRect.bottom = bottomSpacing; // 设置底部间距
        } else {
            if (isRtl) {
                // RTL 布局
                outRect.left = spacing - spacing * (column + 1) / spanCount; // 根据列号计算左侧间距
                outRect.right = spacing * column / spanCount; // 根据列号计算右侧间距
            } else {
                // LTR 布局
                outRect.left = spacing * column / spanCount; // 根据列号计算左侧间距
                outRect.right = spacing - spacing * (column + 1) / spanCount; // 根据列号计算右侧间距
            }
            outRect.bottom = bottomSpacing; // 设置底部间距
        }
    }
}
