package com.welrovik.module_common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image view with rounded corners (or a circle) that the layouts name; the shaping is done by
 * ShapedImageView.
 */
public class RoundImageView extends ShapedImageView {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
