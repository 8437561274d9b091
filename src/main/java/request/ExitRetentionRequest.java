/*
 * Holds one static loader that enqueues the register guide fetch, passing the owner and the
 * callback through to the shared service.
 */
package request;

import androidx.lifecycle.LifecycleOwner;

import com.welrovik.module_common.api.DefaultCallback;

import app.api3.ApiRequests;
import bean.RegisterGuideInfo;
import response.ApiResponse;

public class ExitRetentionRequest {
    public static void load(LifecycleOwner owner, DefaultCallback<ApiResponse<RegisterGuideInfo>> callback) {
        ApiRequests.getService().fetchRegisterGuide().enqueue(owner, callback);
    }
}
