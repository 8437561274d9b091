/*
 * Sends one fire-and-forget POST that names a channel, through a service built from the shared
 * ServiceLocator.
 */
package app.media;

import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.api.ErrorHandlingCallAdapter.MyCall;

import network.ServiceLocator;
import response.ApiResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Tells the server that the user hung up the call in a channel, so that it closes the call and
 * its billing; nobody waits for the answer.
 */
public class RequestHelper {
    public interface Service {
        @POST("/call/hangup")
        MyCall<ApiResponse<Void>> hangUp(@Body ChannelRequest body);
    }

    public static class ChannelRequest {
        public String channelName;

        public ChannelRequest(String channelName) {
            this.channelName = channelName;
        }
    }

    public static void fetchData(String channelName) {
        // A new service proxy is built on every call. The empty subclass adds nothing, so
        // responses and errors get only DefaultCallback's own handling, and the caller never
        // learns the outcome.
        ServiceLocator.getInstance().create(Service.class).hangUp(new ChannelRequest(channelName)).enqueue(new DefaultCallback<ApiResponse<Void>>() {
        });
    }
}
