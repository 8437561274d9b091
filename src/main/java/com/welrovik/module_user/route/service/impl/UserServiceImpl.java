/*
 * Provides the user service under the router path /user/service, so callers obtain it through that
 * path rather than by constructing the class. Its one user action, blocking a user, passes the
 * caller's lifecycle owner, request and callback unchanged to ApiRequests.blockUser.
 */
package com.welrovik.module_user.route.service.impl;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.api.ErrorHandlingCallAdapter;
import com.welrovik.module_common.route.service.interfaces.user.UserService;

import app.api3.ApiRequests;
import api.model.EventRequest;
import response.ApiResponse;

@Route(name = "User Service", path = "/user/service")
public class UserServiceImpl implements UserService {

    /**
     * Nothing to set up: the class keeps no fields, so the context goes unused.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public ErrorHandlingCallAdapter.MyCall<ApiResponse<Void>> blockUser(LifecycleOwner lifecycleOwner,
                                                                                 EventRequest eventRequest, 
                                                                                 DefaultCallback<ApiResponse<Void>> callback) {
        // Delegates directly to blockUser; the returned call and the callback come from there
        // unchanged.
        return ApiRequests.blockUser(lifecycleOwner, eventRequest, callback);
    }


}
