// Stand-in for the iielse ImageViewer 2.x library (not served): a plain ImageView.
package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView2 extends android.widget.ImageView {
    public PhotoView2(Context context) {
        super(context);
    }

    public PhotoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
