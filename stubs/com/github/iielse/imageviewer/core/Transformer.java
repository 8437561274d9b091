// Stand-in for the iielse ImageViewer 2.x library (not served): the view on screen an item opens from.
package com.github.iielse.imageviewer.core;

import android.widget.ImageView;

public interface Transformer {
    default ImageView getView(long key) {
        return null;
    }
}
