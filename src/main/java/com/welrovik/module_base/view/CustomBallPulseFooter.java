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

import s8.c_2;
import s8.e_2;
import s8.f_2;

import t8.b_2;

/**
 * Footer view that shows a pulsing ball animation while loading and a completion text once no more
 * data is available; most interface callbacks are left empty.
 */
public class CustomBallPulseFooter extends RelativeLayout implements c_2 {
    public com.welrovik.module_base.view.BallPulseView pulseView;
    public TextView completeText;
    public ImageView completeIcon;
    public RelativeLayout rootView;

    public t8.c_2 spinnerStyle = t8.c_2.d;
    public CustomBallPulseFooter(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public boolean a(boolean noMoreData) {
        if (noMoreData) {
            completeText.setVisibility(VISIBLE);
            pulseView.setVisibility(GONE);
        } else {
            completeText.setVisibility(GONE);
            pulseView.setVisibility(VISIBLE);
        }
        return true;
    }

    @Override
    public void c(e_2 kernel, int height, int maxDragHeight) {}

    public final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout to the footer itself, so the ids
        // below are found among this view's children.
        rootView = (RelativeLayout) inflater.inflate(AppResources.Layout.listview_ball_footer_view, this);
        pulseView = (BallPulseView) findViewById(AppResources.Id.bpv_view);
        completeIcon = (ImageView) findViewById(AppResources.Id.iv_complete);
        completeText = (TextView) findViewById(AppResources.Id.tv_complete);
    }
    @Override
    public void f(@NonNull f_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public t8.c_2 getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void l(float percent, int offset, int height) {

    }

    @Override
    public boolean n() {
        return false;
    }

    @Override
    public void o(f_2 refreshLayout, int height, int maxDragHeight) {
        pulseView.startAnim();
    }

    public CustomBallPulseFooter withAnimatingColor(@ColorInt int color) {
        pulseView.setAnimatingColor(color);
        return this;
    }

    @Override
    public int q(f_2 layout, boolean success) {
        pulseView.stopAnim();
        return 0;
    }

    @Override
    public void r(f_2 refreshLayout, b_2 oldState, b_2 newState) {

    }

    @Override
    public void s(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // With two or more colors, index 1 is the normal color and index 0 the animating color.
        // With one color, the normal color is white at alpha 0x99 composited over it; an empty
        // array changes nothing.
        if (colors.length > 1) {
            pulseView.setNormalColor(colors[1]);
            pulseView.setAnimatingColor(colors[0]);
        } else if (colors.length > 0) {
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
    public CustomBallPulseFooter withSpinnerStyle(t8.c_2 mSpinnerStyle) {
        this.spinnerStyle = mSpinnerStyle;
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
