/*
 * Builds a single Retrofit lazily on the first getInstance call and caches it, and the
 * synchronized method makes concurrent first callers share that one instance. Every request passes
 * through an interceptor that adds the current token. Gson converts the bodies, and callbacks are
 * posted to the main thread.
 */
package network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.welrovik.module_base.MyApplication;
import com.welrovik.module_common.api.ErrorHandlingCallAdapter;

import app.core.AppPreferences;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. The base URL is the manifest meta-data API_BASE_URL; the session
 * token travels in the "token" header.
 */
public final class ServiceLocator {
    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            Context context = MyApplication.getInstance();
            String baseUrl;
            try {
                // Read only once, at the first build, so later manifest changes are never seen.
                // The manifest must define API_BASE_URL, or Retrofit has no base URL to use.
                baseUrl = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("API_BASE_URL");
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // Fetched on every request, so a token saved after sign-in applies at once. A null
                // token sends no header at all.
                String token = AppPreferences.getInstance().getAccessTokenData();
                if (token != null) {
                    request.header("token", token);
                }
                return chain.proceed(request.build());
            }).build();
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(main::post)
                    .addCallAdapterFactory(new ErrorHandlingCallAdapter.CallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
