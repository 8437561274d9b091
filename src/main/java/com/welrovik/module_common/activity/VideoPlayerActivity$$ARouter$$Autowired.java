/*
 * Copies two intent extras into a VideoPlayerActivity's URL fields when the router injects it.
 * Each field keeps its current value when there are no extras or its key is absent. A null video
 * URL only logs an error and does not fail.
 */
package com.welrovik.module_common.activity;

import router.RouterHelper;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class VideoPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getInstance().getService(SerializationService.class);
    VideoPlayerActivity substitute = (VideoPlayerActivity)target;
    // getString with a default returns the field's existing value when the key is missing from the
    // extras.
    substitute.videoUrl = substitute.getIntent().getExtras() == null ? substitute.videoUrl : substitute.getIntent().getExtras().getString("go_to_video_player_video_url", substitute.videoUrl);
    if (null == substitute.videoUrl) {
      Log.e("ARouter::", "The field 'videoUrl' is null, in class '" + VideoPlayerActivity.class.getName() + "!");
    }
    substitute.coverUrl = substitute.getIntent().getExtras() == null ? substitute.coverUrl : substitute.getIntent().getExtras().getString("go_to_video_player_cover_url", substitute.coverUrl);
  }
}
