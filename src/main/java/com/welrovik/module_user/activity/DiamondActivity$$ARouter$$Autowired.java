/*
 * Injects the required boolean "primitive" into a DiamondActivity from that activity's launch
 * intent, for router-based navigation.
 */
package com.welrovik.module_user.activity;

import router.RouterHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class DiamondActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService.class);
    DiamondActivity substitute = (DiamondActivity)target;
    // If the extra is absent, the field's current value is kept as the default.
    substitute.primitive = substitute.getIntent().getBooleanExtra("primitive", substitute.primitive);
  }
}
