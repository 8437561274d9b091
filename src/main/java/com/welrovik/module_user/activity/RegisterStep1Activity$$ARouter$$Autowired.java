/*
 * Copies the Serializable extra "loginResponse" from a RegisterStep1Activity's intent into its
 * loginResponse field as a UserSession. When the extra is absent the field becomes null, which the
 * activity reads as a fresh registration.
 */
package com.welrovik.module_user.activity;

import router.RouterHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import app.model.UserSession;

public class RegisterStep1Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService.class);
    RegisterStep1Activity substitute = (RegisterStep1Activity) target;
    substitute.loginResponse = (UserSession) substitute.getIntent().getSerializableExtra("loginResponse");
  }
}
