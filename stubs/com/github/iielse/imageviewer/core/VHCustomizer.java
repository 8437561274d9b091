// Stand-in for the iielse ImageViewer 2.x library (not served): customises each page's holder.
package com.github.iielse.imageviewer.core;

import androidx.recyclerview.widget.RecyclerView;

public interface VHCustomizer {
    default void initialize(int type, RecyclerView.ViewHolder viewHolder) {
    }

    default void bind(int type, Photo data, RecyclerView.ViewHolder viewHolder) {
    }
}
