/*
 * Video player base that clips its content to independently sized rounded corners and gives each
 * instance its own playback manager. Corner radii and a page key come from XML attributes.
 * dispatchDraw draws the children into an offscreen layer, then erases each corner region with a
 * destination-out paint. getGSYVideoManager looks up a manager by a key built from the page key,
 * the context's string form and a random per-instance id.
 */
package com.welrovik.module_common.view.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import videocache.VideoManagerProvider;

import java.util.UUID;

import videoengine.VideoManager;

import resources.R;

/**
 * 自定义视频播放器，支持视频外层圆角
 */
public class BaseVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Corner radii in pixels; zero or negative leaves a square corner. They are read only from
     * attributes, so players built without an AttributeSet start with all four at zero.
     */
    public int leftTopRadius, leftBottomRadius, rightTopRadius, rightBottomRadius;
    /**
     * Created only in initAttributes. The other constructors leave them null, which dispatchDraw
     * tolerates only while every radius is zero or less.
     */
    public Paint layerPaint, cornerPaint;
    public boolean cacheWithPlay;

    /**
     * Scopes the manager key; it is empty when the attribute is absent, and the two non-attribute
     * constructors never set it.
     */
    public String pageKey;

    public String instanceId;
    public String contextTag;

    public BaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        contextTag = context.toString();
        instanceId = UUID.randomUUID().toString();
    }

    public BaseVideoPlayer(Context context) {
        super(context);
        contextTag = context.toString();
        instanceId = UUID.randomUUID().toString();
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * 左下角画圆角
     */
    public final void drawBottomLeftCorner(Canvas canvas) {

        int height = getHeight();
        Path bottomLeft = new Path();

        // Traces the square corner from (0, h-r) down to (0, h) and across to (r, h), then the
        // quarter arc back to (0, h-r). With r=20 and h=200, the filled shape is the 20x20 corner
        // square minus the circle quadrant.
        bottomLeft.moveTo(0, height - leftBottomRadius);
        bottomLeft.lineTo(0, height);
        bottomLeft.lineTo(leftBottomRadius, height);

        bottomLeft.arcTo(new RectF(0, height - leftBottomRadius * 2, leftBottomRadius * 2, height),
                90, 90);

        bottomLeft.close();
        canvas.drawPath(bottomLeft, cornerPaint);
    }

    /**
     * 左上角画圆角
     */
    public final void drawTopLeftCorner(Canvas canvas) {

        Path topLeft = new Path();
        // Same shape at the origin: the arc runs counterclockwise from (r, 0) to (0, r) on the
        // circle inscribed in the 2r box.
        topLeft.moveTo(0, leftTopRadius);
        topLeft.lineTo(0, 0);
        topLeft.lineTo(leftTopRadius, 0);
        topLeft.arcTo(new RectF(0, 0, leftTopRadius * 2, leftTopRadius * 2), -90, -90);

        topLeft.close();
        canvas.drawPath(topLeft, cornerPaint);
    }

    /**
     * 右下角画圆角
     */
    public final void drawBottomRightCorner(Canvas canvas) {

        int width = getWidth();
        int height = getHeight();
        Path bottomRight = new Path();

        // The arc starts at the rightmost point (w, h-r) and sweeps clockwise to (w-r, h), closing
        // off the part of the corner outside the circle.
        bottomRight.moveTo(width - rightBottomRadius, height);
        bottomRight.lineTo(width, height);
        bottomRight.lineTo(width, height - rightBottomRadius);
        bottomRight.arcTo(new RectF(width - rightBottomRadius * 2, height - rightBottomRadius * 2,
                width, height), 0, 90);

        bottomRight.close();
        canvas.drawPath(bottomRight, cornerPaint);
    }

    /**
     * 右上角画圆角
     */
    public final void drawTopRightCorner(Canvas canvas) {

        int width = getWidth();
        Path topRight = new Path();

        topRight.moveTo(width - rightTopRadius, 0);
        topRight.lineTo(width, 0);
        topRight.lineTo(width, rightTopRadius);
        topRight.arcTo(new RectF(width - rightTopRadius * 2, 0, width, rightTopRadius * 2), 0, -90);

        topRight.close();
        canvas.drawPath(topRight, cornerPaint);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // With no positive radius, draw normally and skip the offscreen layer.
        if (leftTopRadius <= 0 && leftBottomRadius <= 0 && rightTopRadius <= 0
                && rightBottomRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }

        // The offscreen layer makes the destination-out corners erase only the children's pixels.
        // restore then composites the clipped result over whatever lies behind the view.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),
                layerPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);

        if (leftTopRadius > 0) {
            drawTopLeftCorner(canvas);
        }

        if (rightTopRadius > 0) {
            drawTopRightCorner(canvas);
        }

        if (leftBottomRadius > 0) {
            drawBottomLeftCorner(canvas);
        }

        if (rightBottomRadius > 0) {
            drawBottomRightCorner(canvas);
        }

        canvas.restore();
    }

    public void initAttributes(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.common_BaseVideoPlayer);
        leftTopRadius = a.getDimensionPixelSize(
                R.styleable.common_BaseVideoPlayer_common_video_player_left_top_radius, 0);
        leftBottomRadius = a.getDimensionPixelSize(
                R.styleable.common_BaseVideoPlayer_common_video_player_left_bottom_radius, 0);
        rightTopRadius = a.getDimensionPixelSize(
                R.styleable.common_BaseVideoPlayer_common_video_player_right_top_radius, 0);
        rightBottomRadius = a.getDimensionPixelSize(
                R.styleable.common_BaseVideoPlayer_common_video_player_right_bottom_radius, 0);

        pageKey = a.getString(R.styleable.common_BaseVideoPlayer_common_video_player_page_key);
        if (TextUtils.isEmpty(pageKey)) {
            pageKey = "";
        }

        contextTag = context.toString();
        instanceId = UUID.randomUUID().toString();

        // Recycled right after the last read, so the TypedArray must not be used past this point.
        a.recycle();

        layerPaint = new Paint();
        layerPaint.setXfermode(null);

        // 创建圆角 paint
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes destination pixels wherever this paint draws, so only its coverage
        // matters, not its white color.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Runs on every manager access, fetching by key and resetting the application context and
        // cacheWithPlay each time.
        VideoManager manager = VideoManagerProvider.getManager(getVideoKey());
        manager.setContext(getContext().getApplicationContext());
        manager.setCacheWithPlay(cacheWithPlay);
        return manager;
    }

    /**
     * 获取视频播放key
     *
     */
    public String getVideoKey() {
        // For example, pageKey "home" gives home$<context string>$<uuid>; the random id makes each
        // player instance's key distinct.
        return pageKey + '$' + contextTag + '$' + instanceId;
    }

}
