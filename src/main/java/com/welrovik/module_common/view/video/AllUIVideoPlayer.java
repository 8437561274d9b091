/*
 * Video player with the full standard control layout, a cover image created in code, and top
 * controls padded below the status bar. setVideoUrl loads an optional cover into the thumbnail
 * view and then sets the URL up for playback.
 */
package com.welrovik.module_common.view.video;

import app.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import utils.ScreenUtils2;

import com.bumptech.glide.request.RequestOptions;

import resources.R;

public class AllUIVideoPlayer extends BaseVideoPlayer {

    public ImageView coverImage;

    public AllUIVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AllUIVideoPlayer(Context context) {
        super(context);
    }

    public AllUIVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor creates the cover view and hands it to the library as the
        // thumbnail. The other constructors leave coverImage null, so setVideoUrl skips the cover
        // for them.
        coverImage = new ImageView(context);
        mThumbImageView = coverImage;
        resolveThumbImage(mThumbImageView);

        mTopContainer.setPadding(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_all_ui_player;
    }

    /**
     *
     * @param videoUrl 视频地址
     * @param coverUrl 封面地址
     * @param placeHolderId  占位图id
     * @param errorId    错误显示的图片id
     */
    public void setVideoUrl(String videoUrl, String coverUrl,
                            int placeHolderId, int errorId) {
        // A null or empty cover URL leaves the thumbnail as it is, but playback is still set up.
        if (!TextUtils.isEmpty(coverUrl)&&coverImage != null) {
            ImageLoader.withAppContext(getContext()).load(coverUrl).apply(new RequestOptions().placeholder(placeHolderId).error(errorId)).into(coverImage);
        }
        setUp(videoUrl, true, "");
    }

    public void setVideoUrl(String videoUrl, String coverUrl) {
        if (!TextUtils.isEmpty(coverUrl)&&coverImage != null) {
            ImageLoader.withAppContext(getContext()).load(coverUrl).into(coverImage);
        }
        setUp(videoUrl, true, "");
    }
}
