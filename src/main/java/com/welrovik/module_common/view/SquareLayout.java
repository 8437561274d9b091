/*
 * Lays out its children in a square whose side is the width this layout receives from its parent.
 */
package com.welrovik.module_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED, so
        // an unbounded width yields a 0x0 square.
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec),
                View.getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        getMeasuredHeight();

        // Child must be square with size based on width of the parent
        // MeasureSpec for width and height are the same
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        // Passing the width spec as both dimensions makes RelativeLayout measure a square; for
        // example, a 300px width with a 500px height measures 300x300, because super.onMeasure
        // replaces the dimensions set above.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
