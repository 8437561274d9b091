/*
 * Registers an ARouter-routable HomeService implementation at "/home/service" whose init callback
 * does nothing.
 */
package com.welrovik.module_home.route.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrovik.module_common.route.service.interfaces.home.HomeService;

@SuppressWarnings("all")
@Route(path = "/home/service", name = "Home Service")
public class HomeServiceImpl implements HomeService {
    @Override
    public void init(Context context) {

    }
}
