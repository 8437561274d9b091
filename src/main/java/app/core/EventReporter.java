/*
 * Logs an analytics event and sends it to the server through ApiService.reportEvent; the two
 * event-code constants are available to callers.
 */
package app.core;

import android.util.Log;

import com.welrovik.module_common.api.DefaultCallback;

import app.api2.ApiService;
import app.request.EventReportRequest;
import response.ApiResponse;

public class EventReporter {

    /**
     * report event
     *
     * @param page      事件所在页面
     * @param scene     事件所属模块
     * @param eventCode 事件类型
     * @param ext       扩展字段
     */
    public static void reportEvent(String page, String scene, int eventCode, String ext) {
        Log.e("测试", "page:" + page + "----scene:" + scene + "----eventCode:" + eventCode + "----ext:" + ext);
        // The first argument is passed as null, and the empty callback subclass adds no handling
        // of the response.
        ApiService.reportEvent(
                null,
                new EventReportRequest(scene, page, eventCode, ext),
                new DefaultCallback<ApiResponse<Void>>() {
                }
        );
    }

    public static final int EVENT_TYPE_PRIMARY = 100001;
    public static final int EVENT_TYPE_SECONDARY = 88890;

}
