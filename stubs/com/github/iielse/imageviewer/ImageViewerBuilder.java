// Stand-in for the iielse ImageViewer 2.x library (not served): collects the viewer's parts and shows
// the viewer dialog in the FragmentActivity it was given.
package com.github.iielse.imageviewer;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.github.iielse.imageviewer.core.DataProvider;
import com.github.iielse.imageviewer.core.ImageLoader;
import com.github.iielse.imageviewer.core.OverlayCustomizer;
import com.github.iielse.imageviewer.core.Transformer;
import com.github.iielse.imageviewer.core.VHCustomizer;
import com.github.iielse.imageviewer.core.ViewerCallback;

public class ImageViewerBuilder {
    static ImageViewerBuilder current;
    final Context context;
    final ImageLoader imageLoader;
    final DataProvider dataProvider;
    final long initKey;
    VHCustomizer vhCustomizer = new VHCustomizer() {
    };
    OverlayCustomizer overlayCustomizer = new OverlayCustomizer() {
    };
    ViewerCallback viewerCallback = new ViewerCallback() {
    };
    private ImageViewerDialogFragment.Factory factory = new ImageViewerDialogFragment.Factory();

    /**
     * The transformer argument is dropped here; in the library it supplies the thumbnail view that
     * the viewer animates from and back to.
     */
    public ImageViewerBuilder(Context context, ImageLoader imageLoader, DataProvider dataProvider,
                              Transformer transformer, long initKey) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.dataProvider = dataProvider;
        this.initKey = initKey;
    }

    public ImageViewerBuilder setVHCustomizer(VHCustomizer vhCustomizer) {
        this.vhCustomizer = vhCustomizer;
        return this;
    }

    public ImageViewerBuilder setOverlayCustomizer(OverlayCustomizer overlayCustomizer) {
        this.overlayCustomizer = overlayCustomizer;
        return this;
    }

    public ImageViewerBuilder setViewerCallback(ViewerCallback viewerCallback) {
        this.viewerCallback = viewerCallback;
        return this;
    }

    public ImageViewerBuilder setViewerFactory(ImageViewerDialogFragment.Factory factory) {
        this.factory = factory;
        return this;
    }

    public void show() {
        current = this;
        factory.build().show(((FragmentActivity) context).getSupportFragmentManager(), "ImageViewerDialogFragment");
    }
}
