/*
 * Provider contract for blocking a user. The request is described by an EventRequest and passed
 * with a lifecycle owner. The result arrives through a DefaultCallback, and the MyCall is also
 * returned to the caller.
 */
package com.welrovik.module_common.route.service.interfaces.user;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.welrovik.module_common.api.ErrorHandlingCallAdapter;
import com.welrovik.module_common.api.DefaultCallback;

import api.model.EventRequest;

import response.ApiResponse;

public interface UserService extends IProvider {
    ErrorHandlingCallAdapter.MyCall<ApiResponse<Void>> blockUser(
		LifecycleOwner owner, EventRequest request,
		DefaultCallback<ApiResponse<Void>> callback
	);
}
