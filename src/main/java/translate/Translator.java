/*
 * Posts the message text and the device's language code to the server's translate endpoint, using
 * the Retrofit service from ServiceLocator. It reports the outcome through TranslateCallback
 * together with the original message. The request is sent as soon as the object is built, and
 * nothing else is kept.
 */
package translate;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.api.ErrorHandlingCallAdapter.MyCall;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import network.ServiceLocator;
import response.ApiResponse;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Asks the app's server for the translation of a text message into the device language; the answer
 * comes back on the main thread.
 */
public class Translator {

    public interface TranslateCallback {
        void onSuccess(IMMessage message, String result);

        void onFailed(IMMessage message, String errorMessage);
    }

    /**
     * Retrofit interface. The map is sent as the request body, so its keys text and language
     * become the request's fields.
     */
    interface Service {
        @POST("/chat/translate")
        MyCall<ApiResponse<String>> translate(@Body Map<String, String> body);
    }

    public Translator(IMMessage message, TranslateCallback callback) {
        Map<String, String> body = new HashMap<>();
        body.put("text", message.getContent());
        // Only the language part of the default locale is sent, for example en for en_US.
        body.put("language", Locale.getDefault().getLanguage());
        ServiceLocator.getInstance().create(Service.class).translate(body).enqueue(new DefaultCallback<ApiResponse<String>>() {
            @Override
            public void onSuccess(Response<ApiResponse<String>> response) {
                callback.onSuccess(message, response.body().getData());
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // The base failure handling runs first, and then the caller receives the failure
                // with the server's message.
                super.onFailure(code, errorMessage);
                callback.onFailed(message, errorMessage);
            }
        });
    }
}
