// Stand-in for the iielse ImageViewer 2.x library (not served): viewer events.
package com.github.iielse.imageviewer.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewerCallback {
    default void onInit(RecyclerView.ViewHolder viewHolder) {
    }

    default void onDrag(RecyclerView.ViewHolder viewHolder, View view, float fraction) {
    }

    default void onRestore(RecyclerView.ViewHolder viewHolder, View view, float fraction) {
    }

    default void onRelease(RecyclerView.ViewHolder viewHolder, View view) {
    }

    default void onPageSelected(int position, RecyclerView.ViewHolder viewHolder) {
    }

    default void onPageScrollStateChanged(int state) {
    }

    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
