// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, not served): a loaded animation; here its first frame as a bitmap, shown for one second per loop.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

public class SVGAVideoEntity {
    final Bitmap frame;
    /**
     * Both counts are fixed here, while the library reads them from the file.
     */
    final int frames = 25;
    final int fps = 25;

    SVGAVideoEntity(Bitmap frame) {
        this.frame = frame;
    }
}
