// Stand-in for the iielse ImageViewer 2.x library (not served): a plain View.
package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class BackgroundView extends android.view.View {
    public BackgroundView(Context context) {
        super(context);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
