// Stand-in for the iielse ImageViewer 2.x library (not served): a view laid over the pages.
package com.github.iielse.imageviewer.core;

import android.view.View;
import android.view.ViewGroup;

public interface OverlayCustomizer {
    default View provideView(ViewGroup parent) {
        return null;
    }
}
