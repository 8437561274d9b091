/*
 * Adapts Translator's callback to TranslationCallback. Building the helper starts the request at
 * once, and each Translator result is passed on with the same message.
 */
package translate;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Translation of an in-call text message, through Translator. */
public class TranslationHelper {

    public interface TranslationCallback {
        void onTranslateSuccess(IMMessage message, String translatedText);

        void onTranslateFailed(IMMessage message, String errorMessage);
    }

    /**
     * No reference to the Translator is kept. The callback is only called when the answer arrives,
     * so a null one fails at that point.
     */
    public TranslationHelper(IMMessage message, TranslationCallback callback) {
        new Translator(message, new Translator.TranslateCallback() {
            @Override
            public void onSuccess(IMMessage m, String result) {
                callback.onTranslateSuccess(m, result);
            }

            @Override
            public void onFailed(IMMessage m, String errorMessage) {
                callback.onTranslateFailed(m, errorMessage);
            }
        });
    }
}
