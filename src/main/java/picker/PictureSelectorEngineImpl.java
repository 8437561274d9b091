/*
 * Gives the selector the shared GlideImageEngine instance and a listener whose two methods are
 * empty.
 */
package picker;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * What the picture selector asks the app for when it was restarted: the image engine, and a
 * result listener (results reach the screens through onActivityResult, so it does nothing).
 */
public class PictureSelectorEngineImpl implements PictureSelectorEngine {
    @Override
    public ImageEngine createEngine() {
        // Returns the same shared engine on every call instead of creating a new one.
        return GlideImageEngine.getInstance();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        // Creates a new listener on every call; both callbacks are empty, so any results passed to
        // it are dropped.
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
