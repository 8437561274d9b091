// Stand-in for the iielse ImageViewer 2.x library (not served): a plain SubsamplingScaleImageView.
package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class SubsamplingScaleImageView2 extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {
    public SubsamplingScaleImageView2(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
