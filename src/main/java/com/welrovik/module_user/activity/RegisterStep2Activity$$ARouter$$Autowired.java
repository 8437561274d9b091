/*
 * Copies the "loginResponse" intent extra into a RegisterStep2Activity's loginResponse field when
 * the router injects it. When the extra is missing it logs an error instead of failing.
 */
package com.welrovik.module_user.activity;

import router.RouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import app.model.UserSession;

public class RegisterStep2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService.class);
    RegisterStep2Activity substitute = (RegisterStep2Activity)target;
    // The extra is read as a Serializable and cast directly to UserSession.
    substitute.loginResponse = (UserSession) substitute.getIntent().getSerializableExtra("loginResponse");
    // A missing extra only produces a log line; RegisterStep2Activity.onCreate then finishes
    // because the field is still null.
    if (null == substitute.loginResponse) {
      Log.e("ARouter::", "The field 'loginResponse' is null, in class '" + RegisterStep2Activity.class.getName() + "!");
    }
  }
}
