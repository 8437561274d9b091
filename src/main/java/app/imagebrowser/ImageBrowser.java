/*
 * Opens a full-screen viewer from the imageviewer library over a list of Photo items, starting at
 * a given position. ImageBrowserAdapter supplies the page layout, the page indicator and
 * tap-to-dismiss. ImageLoader fetches the bitmaps, and ImageViewProvider maps item ids back to
 * registered views.
 */
package app.imagebrowser;

import android.content.Context;
import android.widget.ImageView;

import com.welrovik.module_common.utils.image_browser.MyImageViewerDialogFragment;
import com.github.iielse.imageviewer.ImageViewerDialogFragment;

import java.util.ArrayList;
import java.util.List;

import com.github.iielse.imageviewer.ImageViewerBuilder;
import com.github.iielse.imageviewer.core.Photo;
import com.github.iielse.imageviewer.core.SimpleDataProvider;

import org.jetbrains.annotations.NotNull;

public class ImageBrowser {
    /**
     * The class has only static helpers; constructing it throws.
     */
    public ImageBrowser() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void showInView(Context context, ImageView view, String url) {
        // The single ImageItem built below keeps position 0, so its id() is 0 and matches this
        // registration.
        if(view!=null)
        ImageViewProvider.ImageViewRegistry.register(0,view);
        List<Photo> list = new ArrayList<>();
        list.add(new ImageItem(url));
        showItems(context, list, 0);
    }

    public static void showUrl(Context context, String url) {
        showInView(context, null,url);
    }

    /**
     * One adapter serves as view-holder customizer, overlay customizer and viewer callback, so the
     * indicator it creates for the overlay is the same one its page callbacks update. The context
     * must be a ViewModelStoreOwner, because the adapter casts it.
     */
    public static void showItems(Context context, List<Photo> list, int position) {
        ImageBrowserAdapter adapter = new ImageBrowserAdapter(context, list);
        new ImageViewerBuilder(
                context,
                new ImageLoader(),
                new SimpleDataProvider(list),
                new ImageViewProvider(),
                position)
                .setVHCustomizer(adapter)
                .setOverlayCustomizer(adapter)
                .setViewerCallback(adapter)
                .setViewerFactory(new ImageViewerDialogFragment.Factory() {
                    @NotNull
                    @Override
                    public ImageViewerDialogFragment build() {
                        // Supplies a custom subclass as the viewer's dialog fragment.
                        return new MyImageViewerDialogFragment();
                    }
                })
                .show();
    }
}
