// Stand-in for the iielse ImageViewer 2.x library (not served): the items to show.
package com.github.iielse.imageviewer.core;

import java.util.List;

public interface DataProvider {
    List<Photo> loadInitial();
}
