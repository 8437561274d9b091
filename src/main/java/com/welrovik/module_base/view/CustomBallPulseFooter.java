/*
 * Provides a load-more footer for SmartRefreshLayout. The footer inflates a layout with a
 * pulsing-ball view, a completion text and an icon into itself, and the refresh layout then drives
 * it through the RefreshFooter callbacks. The ball animation starts in onStartAnimator and stops
 * in onFinish, while setNoMoreData swaps the ball for the completion text. Colors and spinner
 * style are set through with-methods that return the same footer, so the calls can be chained.
 */
package com.welrovik.module_base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.welrovik.module_base.AppResources;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class CustomBallPulseFooter extends RelativeLayout implements RefreshFooter {
    public com.welrovik.module_base.view.BallPulseView pulseView;
    public TextView completeText;
    public ImageView completeIcon;
    public RelativeLayout rootView;

    /**
     * Reported to the refresh layout through getSpinnerStyle, and stays Translate unless
     * withSpinnerStyle replaces it.
     */
    public SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    public CustomBallPulseFooter(@NonNull Context context) {
        super(context);
        // Inflating in the constructor means the view fields are already filled before any
        // callback or with-method can use them.
        initViews(context);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (noMoreData) {
            completeText.setVisibility(VISIBLE);
            pulseView.setVisibility(GONE);
        } else {
            completeText.setVisibility(GONE);
            pulseView.setVisibility(VISIBLE);
        }
        // Returning true reports that the footer handled the no-more-data state itself.
        return true;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {}

    public final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated content to the footer and returns the footer
        // itself, so rootView refers to this same view.
        rootView = (RelativeLayout) inflater.inflate(AppResources.Layout.listview_ball_footer_view, this);
        // The lookups search the children just inflated into this footer.
        pulseView = (BallPulseView) findViewById(AppResources.Id.bpv_view);
        completeIcon = (ImageView) findViewById(AppResources.Id.iv_complete);
        completeText = (TextView) findViewById(AppResources.Id.tv_complete);
    }
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false tells the refresh layout that horizontal drag is not supported, which is
        // why onHorizontalDrag does nothing.
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // Returning false means this footer never opens itself automatically.
        return false;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        pulseView.startAnim();
    }

    public CustomBallPulseFooter withAnimatingColor(@ColorInt int color) {
        pulseView.setAnimatingColor(color);
        return this;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        pulseView.stopAnim();
        // The library reads this value as the delay in milliseconds before closing the footer, so
        // 0 closes it right after the animation stops.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // With two or more colors, colors[0] is the animating color and colors[1] is the normal
        // color, and any further entries are ignored.
        if (colors.length > 1) {
            pulseView.setNormalColor(colors[1]);
            pulseView.setAnimatingColor(colors[0]);
        } else if (colors.length > 0) {
            // With one color, the normal color is a 0x99 white layer composited over it; over
            // opaque black each channel becomes 0.6 × 255 = 153, giving 0xFF999999. An empty array
            // changes nothing.
            pulseView.setNormalColor(ColorUtils.compositeColors(0x99FFFFFF, colors[0]));
            pulseView.setAnimatingColor(colors[0]);
        }
    }
    /**
     * 指示器颜色
     */
    public CustomBallPulseFooter withIndicatorColor(@ColorInt int color) {
        pulseView.setIndicatorColor(color);
        return this;
    }
    /**
     * 常态颜色
     */
    public CustomBallPulseFooter withNormalColor(@ColorInt int color) {
        pulseView.setNormalColor(color);
        return this;
    }

    /**
     * 样式
     */
    public CustomBallPulseFooter withSpinnerStyle(SpinnerStyle mSpinnerStyle) {
        this.spinnerStyle = mSpinnerStyle;
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        // The footer is its own view, so the refresh layout places this object directly.
        return this;
    }
}
