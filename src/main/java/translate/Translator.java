package translate;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Asks for the translation of a text message. The app has no translation service, so the request
 * ends in onFailed (on the main thread) and the message keeps its retry button.
 */
public class Translator {

    public interface TranslateCallback {
        void onSuccess(IMMessage message, String result);

        void onFailed(IMMessage message, String errorMessage);
    }

    public Translator(IMMessage message, TranslateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(message, "translation service unavailable"));
    }
}
