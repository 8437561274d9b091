/*
 * Copies the launching intent's boolean extra named primitive into VipActivity's field of the same
 * name, keeping the field's current value when the extra is absent.
 */
package com.welrovik.module_user.activity;

import router.RouterHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class VipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a VipActivity.
    VipActivity substitute = (VipActivity)target;
    substitute.primitive = substitute.getIntent().getBooleanExtra("primitive", substitute.primitive);
  }
}
