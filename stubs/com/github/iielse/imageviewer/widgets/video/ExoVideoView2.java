// Stand-in for the iielse ImageViewer 2.x library (not served): plays video through the platform's VideoView.
package com.github.iielse.imageviewer.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ExoVideoView2 extends VideoView {
    public ExoVideoView2(Context context) {
        super(context);
    }

    public ExoVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
