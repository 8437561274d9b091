package app.imagebrowser;

import android.content.Context;
import android.widget.ImageView;

import com.welrovik.module_common.utils.image_browser.MyImageViewerDialogFragment;
import com.github.iielse.imageviewer.ImageViewerDialogFragment;

import java.util.ArrayList;
import java.util.List;

import j7.d_2;
import l7.e_2;
import l7.h_2;

import org.jetbrains.annotations.NotNull;

public class ImageBrowser {
    public ImageBrowser() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Registers the view under id 0 so the viewer can find it as the source view; the single item
     * built here has id 0 too, which is why it matches.
     */
    public static void showInView(Context context, ImageView view, String url) {
        if(view!=null)
        ImageViewProvider.ImageViewRegistry.register(0,view);
        List<e_2> list = new ArrayList<>();
        list.add(new ImageItem(url));
        showItems(context, list, 0);
    }

    public static void showUrl(Context context, String url) {
        showInView(context, null,url);
    }

    /**
     * The adapter is passed into three builder steps because it implements all three listener
     * roles; position is the index of the first page shown.
     */
    public static void showItems(Context context, List<e_2> list, int position) {
        ImageBrowserAdapter adapter = new ImageBrowserAdapter(context, list);
        new d_2(
                context,
                new ImageLoader(),
                new h_2(list),
                new ImageViewProvider(),
                position)
                .d(adapter)
                .c(adapter)
                .b(adapter)
                .e(new ImageViewerDialogFragment.a_2() {
                    @NotNull
                    @Override
                    public ImageViewerDialogFragment a() {
                        // Supplies the custom dialog fragment the viewer shows instead of its
                        // default one.
                        return new MyImageViewerDialogFragment();
                    }
                })
                .f();
    }
}
