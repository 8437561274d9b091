/*
 * Checks DefaultCallback through real backend calls. A lifecycle-bound enqueue delivers success on
 * the main looper and drops the result once the owner is destroyed. A code-one response starts
 * SignInActivity, and a missing endpoint or an unreachable host each give their own toast. Owner
 * is a LifecycleOwner moved by hand. Missing is a Retrofit service whose only endpoint the backend
 * doesn't serve.
 */
package com.welrovik.module_common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.test.core.app.ApplicationProvider;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_base.R;
import com.welrovik.module_user.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.api3.ApiRequests;
import app.model.IntField;
import network.ServiceLocator;
import okhttp3.OkHttpClient;
import response.ApiResponse;
import retrofit2.Response;
import retrofit2.http.POST;

/** The paths every backend call rests on: main-thread delivery bound to a lifecycle, and DefaultCallback's failures. */
@RunWith(RobolectricTestRunner.class)
public class CallbackPathsTest {

    /**
     * It returns MyCall, so enqueue takes a LifecycleOwner the same way the app's own services do.
     */
    interface Missing {
        @POST("/no/such/endpoint")
        ErrorHandlingCallAdapter.MyCall<ApiResponse<IntField>> call();
    }

    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            // It starts RESUMED so results are delivered; the test moves it to DESTROYED by hand.
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void successArrivesOnTheMainThreadAndNotAfterTheOwnerIsDestroyed() throws Exception {
        AppTestSupport.signIn("netuser", "secret12", false, 7);
        Owner owner = new Owner();
        List<Object> got = new ArrayList<>();
        DefaultCallback<ApiResponse<IntField>> callback = new DefaultCallback<ApiResponse<IntField>>() {
            @Override
            public void onSuccess(Response<ApiResponse<IntField>> response) {
                // It records the count, or a marker string when run off the main looper, so a
                // wrong thread fails the list comparison below.
                got.add(Looper.myLooper() == Looper.getMainLooper() ? response.body().getData().count : "off the main thread");
            }
        };
        ApiRequests.fetchConfig(owner, callback);
        AppTestSupport.settle();
        // The 7 given at sign-in comes back as the config count, delivered once.
        assertEquals(List.of(7), got);

        ApiRequests.fetchConfig(owner, callback);
        OkHttpClient http = (OkHttpClient) ServiceLocator.getInstance().callFactory();
        // It waits up to 500 × 10 ms = 5 s for OkHttp's dispatcher to finish the network part.
        // After that, the response waits only on main-looper delivery when the owner is destroyed.
        for (int i = 0; i < 500 && http.dispatcher().runningCallsCount() > 0; i++) Thread.sleep(10);
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        AppTestSupport.settle();
        // There is still only the first result. The second was dropped because the owner was
        // destroyed before the looper ran its delivery.
        assertEquals(List.of(7), got);
    }

    @Test
    public void codeOneOpensSignIn() {
        // With no sign-in, the empty subclass keeps every default handler. The code-one answer
        // from fetchConfig takes the path that starts SignInActivity.
        ApiRequests.fetchConfig(new Owner(), new DefaultCallback<ApiResponse<IntField>>() {
        });
        assertTrue(AppTestSupport.next() instanceof SignInActivity);
    }

    @Test
    public void serviceErrorAndNetworkFailureToast() {
        // The endpoint isn't served, so DefaultCallback's default error handling shows the
        // service-error toast.
        ServiceLocator.getInstance().create(Missing.class).call().enqueue(new Owner(), new DefaultCallback<ApiResponse<IntField>>() {
        });
        AppTestSupport.settle();
        assertEquals(string(R.string.common_service_response_error), ShadowToast.getTextOfLatestToast());

        // the same service where nothing listens
        ServiceLocator.getInstance().newBuilder().baseUrl("http://127.0.0.1:1/").build().create(Missing.class).call()
                .enqueue(new Owner(), new DefaultCallback<ApiResponse<IntField>>() {
                });
        AppTestSupport.settle();
        assertEquals(string(R.string.common_response_fail_retry), ShadowToast.getTextOfLatestToast());
    }

    private static String string(int id) {
        return ApplicationProvider.getApplicationContext().getString(id);
    }
}
