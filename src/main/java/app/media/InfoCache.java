/*
 * Caches profile lookups per account. loadInfo answers at once from the cache. Otherwise it queues
 * the callback under the account, and only the first waiter sends a server query. deliver answers
 * every queued callback together: with the profile on success, or with null on failure, cancel or
 * an empty result. Only profiles that were found enter the cache, so an account that failed is
 * queried again on its next request.
 */
package app.media;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.welrovik.module_common.api.DefaultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiRepository;
import profile.UserResponse;
import request.ListRequest;
import response.ApiResponse;
import retrofit2.Response;
import user.SessionInfo;

/**
 * Profiles of IM accounts, loaded from the server once and then kept; callers waiting for the
 * same account share one request.
 */
public class InfoCache {
    public interface InfoCallback {
        /**
         * Receives null when the profile could not be loaded.
         */
        void onLoaded(SessionInfo info);
    }

    public static final InfoCache instance = new InfoCache();
    /**
     * Holds only profiles that were found; a null result is never stored.
     */
    public final Map<String, SessionInfo> cache = new HashMap<>();
    /**
     * An entry exists exactly while a query for that account is in flight, and its list holds
     * every callback waiting on that query.
     */
    public final Map<String, List<InfoCallback>> pending = new HashMap<>();

    public static InfoCache getInstance() {
        return instance;
    }

    public void loadInfo(String account, Context context, LifecycleOwner owner, InfoCallback callback) {
        SessionInfo cached = cache.get(account);
        if (cached != null) {
            callback.onLoaded(cached);
            return;
        }
        List<InfoCallback> waiting = pending.get(account);
        // A query is already running, so this caller joins its waiters instead of sending a second
        // request.
        if (waiting != null) {
            waiting.add(callback);
            return;
        }
        waiting = new ArrayList<>();
        waiting.add(callback);
        pending.put(account, waiting);
        // Only the first caller's context and lifecycle owner go into the request. If the request
        // is cancelled, onCancel still delivers null, so no waiter is left without an answer.
        ApiRepository.queryUsers(owner, new ListRequest(Collections.singletonList(account)), new DefaultCallback<ApiResponse<List<UserResponse>>>(context) {
            @Override
            public void onSuccess(Response<ApiResponse<List<UserResponse>>> response) {
                super.onSuccess(response);
                // A missing body, a missing data list or an empty list all lead to a null profile.
                List<UserResponse> users = response.body() == null ? null : response.body().getData();
                SessionInfo info = null;
                if (users != null && !users.isEmpty()) {
                    Gson gson = new Gson();
                    // Gson writes the first user to JSON and reads it back as SessionInfo. This
                    // copies the fields whose JSON names match between the two classes; other
                    // fields keep their defaults.
                    info = gson.fromJson(gson.toJson(users.get(0)), SessionInfo.class);
                    cache.put(account, info);
                }
                // Runs whether or not a user was found, so waiters are always released.
                deliver(account, info);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                deliver(account, null);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                deliver(account, null);
            }
        });
    }

    public void deliver(String account, SessionInfo info) {
        // The list is removed before any callback runs. A callback that calls loadInfo again for
        // the same account therefore finds no pending list: it gets the cached profile or starts a
        // new query.
        List<InfoCallback> waiting = pending.remove(account);
        if (waiting != null) {
            for (InfoCallback callback : waiting) {
                callback.onLoaded(info);
            }
        }
    }
}
