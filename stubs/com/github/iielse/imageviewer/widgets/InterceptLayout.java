// Stand-in for the iielse ImageViewer 2.x library (not served): a plain FrameLayout.
package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class InterceptLayout extends android.widget.FrameLayout {
    public InterceptLayout(Context context) {
        super(context);
    }

    public InterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
