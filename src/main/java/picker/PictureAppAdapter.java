/*
 * Supplies the picture selector library with the application context from
 * MyApplication.getInstance(), and creates a new PictureSelectorEngineImpl on each
 * getPictureSelectorEngine call.
 */
package picker;

import android.content.Context;

import com.welrovik.module_base.MyApplication;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.engine.PictureSelectorEngine;

public class PictureAppAdapter implements IApp {
    @Override
    public Context getAppContext() {
        return MyApplication.getInstance();
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return new PictureSelectorEngineImpl();
    }
}
