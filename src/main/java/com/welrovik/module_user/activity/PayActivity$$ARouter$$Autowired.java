/*
 * Fills a PayActivity's goodStr field from its intent extras when the router injects it. The
 * "goods" string extra replaces the field, and the field keeps its current value when there are no
 * extras or no such key. A null result is only logged, not rejected.
 */
package com.welrovik.module_user.activity;

import router.RouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity) target;
    substitute.goodStr = substitute.getIntent().getExtras() != null ? substitute.getIntent().getExtras().getString("goods", substitute.goodStr) : substitute.goodStr;

    if (null == substitute.goodStr) {
      Log.e("ARouter::", "The field 'goodStr' is null, in class '" + PayActivity.class.getName() + "!");
    }

  }
}
