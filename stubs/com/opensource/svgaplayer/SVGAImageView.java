// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, not served): plays the drawable's frames for the set
// number of loops, then reports onFinished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private SVGACallback callback;
    private int frame;
    private int loop;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void start() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        SVGAVideoEntity entity = ((SVGADrawable) getDrawable()).videoItem;
        frame = 0;
        loop = 0;
        // Each tick only advances a frame count and fires onStep, onRepeat and onFinished; unlike
        // SVGAPlayer, the stub never tells the drawable which frame to draw.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                frame++;
                if (callback != null) {
                    callback.onStep(frame, frame / (double) entity.frames);
                }
                if (frame >= entity.frames) {
                    frame = 0;
                    loop++;
                    if (loops > 0 && loop >= loops) {
                        if (callback != null) {
                            callback.onFinished();
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onRepeat();
                    }
                }
                postDelayed(this, 1000 / entity.fps);
            }
        }, 1000 / entity.fps);
    }
}
