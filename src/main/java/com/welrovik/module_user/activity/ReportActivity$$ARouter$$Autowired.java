/*
 * Copies the "userStringId" and "position" intent extras into a ReportActivity when the router
 * injects it, and logs an error when the id ends up null.
 */
package com.welrovik.module_user.activity;

import router.RouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    // When there are no extras, or the key is missing, the field keeps its current value.
    substitute.userStringId = substitute.getIntent().getExtras() == null ? substitute.userStringId : substitute.getIntent().getExtras().getString("userStringId", substitute.userStringId);
    if (null == substitute.userStringId) {
      Log.e("ARouter::", "The field 'userStringId' is null, in class '" + ReportActivity.class.getName() + "!");
    }
    // A missing position keeps the field's current value, which is 0 for a new activity;
    // ReportActivity.onCreate treats 0 as invalid.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
