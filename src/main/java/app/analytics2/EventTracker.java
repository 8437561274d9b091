/*
 * Records each analytics event twice: as an EventRequest posted through SayHiApi.reportEvents, and
 * as a Bundle logged to Firebase Analytics. Callers get the shared tracker through getInstance.
 * logSimpleEvent and logEventWithStrategy both funnel into logEventWithIds, while logEventIf and
 * logPurchase log only to Firebase, using a caller-built param map. For page-to-VIP and
 * page-to-diamond events, a source must first be set with setVipSource or setDiamondSource; a
 * single logging call uses it and then clears it. Every record carries the same device context:
 * time, app name, version, aaid, model and language.
 */
package app.analytics2;

import app.api.SayHiApi;
import app.core.SessionManager;
import app.config.AppResources;
import retrofit2.Response;
import app.model.UserInfo;
import response.ApiResponse;
import startup.AppStartupTask;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.welrovik.module_base.MyApplication;
import com.welrovik.module_common.api.DefaultCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 使用 fireBase 打点
 */
public class EventTracker {
    /**
     * Pending source for the next pageToVip event. logEventWithIds resets it to an empty string
     * after sending, so each setVipSource call covers only one event.
     */
    public String vipSource;
    /**
     * Pending source for the next pageToDiamond event; it is cleared the same way as vipSource.
     */
    public String diamondSource;
    public final String category = "events";
    /**
     * Created lazily by logFirebaseEvent from the application context and reused after that.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Holder idiom: the JVM initializes this class, and so the instance, only when getInstance
     * first touches it, and class initialization is thread-safe.
     */
    public static class SingletonHolder {
        public static final EventTracker instance = new EventTracker();
    }

    public static EventTracker getInstance() {
        return EventTracker.SingletonHolder.instance;
    }

    /**
     * Builds the Firebase parameters. The source is stored under source1 only for pageToVip and
     * under source2 only for pageToDiamond; any other event drops it. Zero ids are left out, so
     * strategyID 0 adds no strategy_id key, while userID 42 adds anchor_id=42.
     */
    public final Bundle buildBundle(String event, String source, long strategyID, long userID) {
        Bundle bundle = new Bundle();
        bundle.putLong("timestamp", getTimestamp());
        bundle.putString("app", getAppName());
        bundle.putString("version", getVersionName());
        bundle.putString("aaid", getAaid());
        bundle.putString("phone_model", getPhoneModel());

        bundle.putString("language", getLanguage2());

        if (!TextUtils.isEmpty(event) && event.equals(EventNames.pageToVip)) {
            bundle.putString("source1", source);
        } else if (!TextUtils.isEmpty(event) && event.equals(EventNames.pageToDiamond)) {
            bundle.putString("source2", source);
        }

        if (strategyID != 0) {
            bundle.putLong("strategy_id", strategyID);
        }

        if (userID != 0) {
            bundle.putLong("anchor_id", userID);
        }
        return bundle;
    }

    /**
     * Builds the one-element payload for the server report. Unlike buildBundle, it sets a source
     * only when the source is non-empty. Field b is filled from getStrategyId cast to int, not
     * from the strategyID argument.
     */
    public final EventRequest buildEventRequest(String event, String source, long strategyID, long userID) {
        EventRequest eventRequest = new EventRequest();

        List<EventParams> events = new ArrayList<>();
        EventParams eventParams = new EventParams();

        //设备唯一标识
        eventParams.e = getAaid();
        //应用名
        eventParams.c = getAppName();
        //语言
        eventParams.g = getLanguage2();
        //设备型号
        eventParams.f = getPhoneModel();
        //时间戳ms
        eventParams.a = getTimestamp();
        //持续id
        eventParams.b = (int) getStrategyId();
        //事件名称
        eventParams.h = event;
        //版本号
        eventParams.d = getVersionName();
        //策略id
        if (strategyID != 0) {
            eventParams.k = strategyID;
        }
        //骚扰用户id
        if (userID != 0) {
            eventParams.l = userID;
        }
        //买钻来源|买会员来源
        if (!TextUtils.isEmpty(event) && event.equals(EventNames.pageToVip) && !TextUtils.isEmpty(source)) {
            // The source goes to i for pageToVip and to j for pageToDiamond. For any other event,
            // or when the source is empty, both stay null.
            eventParams.i = source;
        } else if (!TextUtils.isEmpty(event) && event.equals(EventNames.pageToDiamond) && !TextUtils.isEmpty(source)) {
            eventParams.j = source;
        }
        events.add(eventParams);

        eventRequest.events = events;

        return eventRequest;
    }

    /**
     * Builds a Firebase bundle with the same device fields plus every map entry, choosing the
     * typed put by the value's runtime class. Null values and types not listed here are skipped.
     * Map entries are put after the base keys, so a key such as timestamp in params overwrites the
     * generated one. params must not be null, since keySet is called on it.
     */
    public final Bundle buildParamsBundle(String event, HashMap<String, Object> params) {
        Bundle bundle = new Bundle();
        bundle.putLong("timestamp", getTimestamp());
        bundle.putString("app", getAppName());
        bundle.putString("version", getVersionName());
        bundle.putString("aaid", getAaid());
        bundle.putString("phone_model", getPhoneModel());
        bundle.putString("language", getLanguage2());

        Set<String> set = params.keySet();

        for (String key : set) {
            Object value = params.get(key);
            if (value != null && value instanceof CharSequence) {
                bundle.putString(key, (String) value);
            } else if (value != null && value instanceof Long) {
                bundle.putLong(key, (long) value);
            } else if (value != null && value instanceof Integer) {
                bundle.putInt(key, (int) value);
            } else if (value != null && value instanceof Float) {
                bundle.putFloat(key, (float) value);
            } else if (value != null && value instanceof Double) {
                bundle.putDouble(key, (double) value);
            } else if (value != null && value instanceof Boolean) {
                bundle.putBoolean(key, (boolean) value);
            } else if (value != null && value instanceof BigDecimal) {
                // Bundle has no BigDecimal type, so the value is narrowed to float, which keeps
                // only about seven significant digits.
                bundle.putFloat(key, ((BigDecimal) value).floatValue());
            }
        }
        return bundle;
    }

    public final String getAaid() {
        return AppStartupTask.getAaid();
    }

    public final String getAppName() {
        return MyApplication.getInstance().getString(AppResources.StringResources.app_name);
    }

    /**
     * Reads versionName from this app's own package info; if the package manager cannot find the
     * package, the catch returns "0.0".
     */
    public final String getVersionName() {
        try {
            PackageInfo pi = MyApplication.getInstance().getApplicationContext().getPackageManager()
                    .getPackageInfo(MyApplication.getInstance().getApplicationContext().getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "0.0";
        }
    }

    public final long getTimestamp() {
        return System.currentTimeMillis();
    }

    public final String getPhoneModel() {
        return Build.MODEL;
    }

    public final String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Returns the session user's getTimestamp() value, or 0 when SessionManager has no user.
     */
    public final long getStrategyId() {
        UserInfo userInfo = SessionManager.getInstance().getUser();
        return userInfo != null ? userInfo.getTimestamp() : 0L;
    }

    @SuppressLint("CheckResult")
    public final void sendEvents(EventRequest request) {
        SayHiApi.reportEvents(null, request, new DefaultCallback<ApiResponse<Void>>(MyApplication.getInstance()) {

            @Override
            public void onSuccess(Response<ApiResponse<Void>> response) {
                super.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    public void setVipSource(String vipSource) {
        this.vipSource = vipSource;
    }

    public void setDiamondSource(String diamondSource) {
        this.diamondSource = diamondSource;
    }

    /**
     * Logs to Firebase only when if2 is Boolean.TRUE; null or false skips the log. This path never
     * sends a server report.
     */
    public void logEventIf(String eventName, HashMap<String, Object> params, Boolean if1, Boolean if2) {
        if (if2 != null && if2 == true) logFirebaseEvent(eventName, buildParamsBundle(eventName, params));
    }

    /**
     * Entry point for events without ids: both ids become 0, so neither is recorded.
     */
    public void logSimpleEvent(String event) {
        logEventWithStrategy(event, 0);
    }

    public EventTracker() {
    }

    /**
     * Passes userID 0, so anchor_id and field l are left unset.
     */
    public void logEventWithStrategy(String event, long strategyID) {
        logEventWithIds(event, strategyID, 0);
    }

    /**
     * For pageToVip and pageToDiamond, nothing is logged unless the matching pending source is
     * non-empty. After both logs are made, that source is cleared. For example,
     * setVipSource("chat") followed by logSimpleEvent(pageToVip) sends source chat, but a second
     * identical call sends nothing. Any other event is always logged, with an empty source.
     */
    public void logEventWithIds(String event, long strategyID, long userID) {
        if (!TextUtils.isEmpty(event) && event.equals(EventNames.pageToVip)) {
            if (!TextUtils.isEmpty(vipSource)) {
                sendEvents(buildEventRequest(event, vipSource, strategyID, userID));
                logFirebaseEvent(event, buildBundle(event, vipSource, strategyID, userID));
                vipSource = "";
            }
        } else if (!TextUtils.isEmpty(event) && event.equals(EventNames.pageToDiamond)) {
            if (!TextUtils.isEmpty(diamondSource)) {
                sendEvents(buildEventRequest(event, diamondSource, strategyID, userID));
                logFirebaseEvent(event, buildBundle(event, diamondSource, strategyID, userID));
                diamondSource = "";
            }
        } else {
            sendEvents(buildEventRequest(event, "", strategyID, userID));
            logFirebaseEvent(event, buildBundle(event, "", strategyID, userID));
        }
    }

    /**
     * Every Firebase log from this class passes through here; on the first call it fetches the
     * FirebaseAnalytics instance.
     */
    public final void logFirebaseEvent(String event, Bundle bundle) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getInstance().getApplicationContext());
        }
        firebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Logs initiatePurchase to Firebase only. Both params are strings, so money is stored as a
     * string and not converted through the BigDecimal branch.
     */
    public void logPurchase(String purchaseId, String money) {
        HashMap<String, Object> params = new HashMap<>();
        //购买的商品详细
        params.put("goods_id", purchaseId);
        //购买的金额
        params.put("money", money);
        logFirebaseEvent(EventNames.initiatePurchase, buildParamsBundle(EventNames.initiatePurchase, params));
    }
}
