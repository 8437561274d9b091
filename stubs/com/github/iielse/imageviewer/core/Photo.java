// Stand-in for the iielse ImageViewer 2.x library (not served): one item the viewer shows.
package com.github.iielse.imageviewer.core;

public interface Photo {
    long id();

    int itemType();
}
