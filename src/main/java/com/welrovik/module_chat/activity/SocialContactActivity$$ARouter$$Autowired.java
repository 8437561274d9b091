package com.welrovik.module_chat.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills SocialContactActivity's userResponseJson from the intent extra jump_into_chat_act when the router injects
 * the activity.
 */
public class SocialContactActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SocialContactActivity substitute = (SocialContactActivity)target;
    substitute.userResponseJson = substitute.getIntent().getExtras() == null ? substitute.userResponseJson : substitute.getIntent().getExtras().getString("jump_into_chat_act", substitute.userResponseJson);
    if (null == substitute.userResponseJson) {
      Log.e("ARouter::", "The field 'userResponseJson' is null, in class '" + SocialContactActivity.class.getName() + "!");
    }
  }
}
