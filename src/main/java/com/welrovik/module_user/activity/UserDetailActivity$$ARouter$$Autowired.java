/*
 * Fills UserDetailActivity's userStringId from the launch intent extras when inject is called with
 * that activity. The field keeps its current value if there are no extras or no "userStringId"
 * key. An error is logged if it ends up null, but nothing is thrown.
 */
package com.welrovik.module_user.activity;

import router.RouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.get().findService(SerializationService.class);
    UserDetailActivity substitute = (UserDetailActivity)target;
    substitute.userStringId = (String)((substitute.getIntent().getExtras() == null ? substitute.userStringId : substitute.getIntent().getExtras().getString("userStringId", substitute.userStringId)));
    if (null == substitute.userStringId) {
      Log.e("ARouter::", "The field 'userStringId' is null, in class '" + UserDetailActivity.class.getName() + "!");
    }
  }
}
