/*
 * Lets the viewer find a source ImageView by item id through a static registry that maps each view
 * to its id. register stores a view only while it is attached to a window and removes it once it
 * detaches.
 */
package app.imagebrowser;

import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import com.github.iielse.imageviewer.core.Transformer;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

public class ImageViewProvider implements Transformer {

    @Override
    @Nullable
    public ImageView getView(long id) {
        return ImageViewRegistry.findView(id);
    }


    public static class ImageViewRegistry {
        public static final HashMap<ImageView,Integer> views=new HashMap<>();

        public static HashMap getViews() {
            return views;
        }

        /**
         * Returns the first view whose id matches. If none matches, it returns the last view
         * visited, or null if the registry is empty; HashMap iteration order is unspecified.
         */
        public static ImageView findView(long id) {
            ImageView view = null;
            for (Map.Entry<ImageView,Integer> viewWrapper : views.entrySet()) {
                view=viewWrapper.getKey();
                if (id == viewWrapper.getValue()) {
                    return view;
                }
            }
            return view;
        }

        /**
         * A view that is not attached when this is called is not stored. Registering the same view
         * twice adds a second detach listener, while the map keeps one entry holding the latest
         * id.
         */
        public static void register(int id, @NotNull final ImageView view) {
            if (view.isAttachedToWindow()) {
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Removes the entry and then the listener itself, so a detached view is
                        // neither kept in the map nor notified again.
                        getViews().remove(view);
                        view.removeOnAttachStateChangeListener(this);
                    }
                });
                views.put(view,id);
            }
        }
    }
}
