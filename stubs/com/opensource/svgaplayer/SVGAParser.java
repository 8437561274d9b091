// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, not served): fetches the file off the main thread and
// hands back an entity (its image, when the data is one) on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> files);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void parse(URL url, ParseCompletion callback, PlayCallback playCallback) {
        new Thread(() -> {
            try (InputStream in = url.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                byte[] data = out.toByteArray();
                // Decodes the bytes as an ordinary image, which is null when they are not one,
                // where the library parses an SVGA file; playCallback is never called.
                SVGAVideoEntity entity = new SVGAVideoEntity(BitmapFactory.decodeByteArray(data, 0, data.length));
                main.post(() -> callback.onComplete(entity));
            } catch (Exception e) {
                main.post(callback::onError);
            }
        }).start();
    }
}
