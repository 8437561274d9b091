/*
 * Registers a MainService implementation under the route path "/main/service"; its init ignores
 * the Context and does nothing.
 */
package com.welrovik.module_main.route.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrovik.module_common.route.service.interfaces.main.MainService;

@Route(name = "Main Service", path = "/main/service")
public class MainServiceImpl implements MainService {
    @Override
    public void init(Context context) {
    }
}
