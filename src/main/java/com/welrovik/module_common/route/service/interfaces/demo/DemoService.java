/*
 * Router-discoverable provider contract for showing the demo UI from an activity and fragment
 * manager, under a given tag.
 */
package com.welrovik.module_common.route.service.interfaces.demo;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DemoService extends IProvider {
    void showDemo(Activity activity, FragmentManager fm, String tag);
}
