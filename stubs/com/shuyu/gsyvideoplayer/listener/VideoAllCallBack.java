// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served; its players need native IJK libraries): click callbacks of a player.
package com.shuyu.gsyvideoplayer.listener;

/**
 * GSY's interface has many more callbacks, such as onPrepared and onAutoComplete.
 */
public interface VideoAllCallBack {
    void onClickStop(String url, Object... objects);

    void onClickStopFullscreen(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onClickResumeFullscreen(String url, Object... objects);
}
