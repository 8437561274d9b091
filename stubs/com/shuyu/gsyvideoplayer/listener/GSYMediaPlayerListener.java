// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served; its players need native IJK libraries): what the player hears from its manager.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onError(int what, int extra);
}
