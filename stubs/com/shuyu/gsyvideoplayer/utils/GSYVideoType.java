// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served; its players need native IJK libraries): the global show (scale) type.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
