// Stand-in for the iielse ImageViewer 2.x library (not served): a fixed list of items.
package com.github.iielse.imageviewer.core;

import java.util.List;

public class SimpleDataProvider implements DataProvider {
    private final List<Photo> list;

    public SimpleDataProvider(List<Photo> list) {
        this.list = list;
    }

    @Override
    public List<Photo> loadInitial() {
        return list;
    }
}
