/*
 * Provider contract for starting a sign-in request from a context. The caller gets back a MyCall
 * whose body type is Void.
 */
package com.welrovik.module_common.route.service.interfaces.user;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.welrovik.module_common.api.ErrorHandlingCallAdapter;

/**
 * 登录服务接口
 */
public interface LoginService extends IProvider {
    ErrorHandlingCallAdapter.MyCall<Void> requestLogin(Context context);
}
