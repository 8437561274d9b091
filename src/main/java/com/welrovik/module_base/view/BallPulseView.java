/*
 * A custom view that draws three centred circles in a row, each with its radius scaled by its own
 * animator. startAnim launches three repeating animators with staggered delays; each one shrinks
 * and regrows its ball and redraws. stopAnim cancels them, resets the sizes and restores the
 * normal colour. The animating flag decides which colour setter takes effect at once.
 */
package com.welrovik.module_base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * Three balls that pulse one after another while loading: in the animating colour while
 * animating, in the normal colour when still.
 */
public class BallPulseView extends View {
    /**
     * One paint is shared by all three balls, so a colour change affects them together.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One scale per ball, applied to the computed radius; 1 means full size.
     */
    public final float[] scales = {1f, 1f, 1f};
    public final ValueAnimator[] animators = new ValueAnimator[3];
    @ColorInt public int normalColor = 0xffeeeeee;
    @ColorInt public int animatingColor = 0xffe75946;
    /**
     * Chooses whether setNormalColor or setAnimatingColor repaints right away; the other only
     * stores its colour for later.
     */
    public boolean animating;

    public BallPulseView(Context context) {
        this(context, null);
    }

    public BallPulseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallPulseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(normalColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 60 by 16 dp, adjusted to the parent's measure specs; at density 2
        // the view asks for 120 by 32 pixels.
        setMeasuredDimension(resolveSize((int) (60 * density), widthMeasureSpec), resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 4 * getResources().getDisplayMetrics().density;
        // The radius fits three diameters and two gaps into the width, capped at half the height;
        // for example, width 120, height 32 and gap 8 give min(17.33, 16), which is 16.
        float radius = Math.min((getWidth() - 2 * gap) / 6f, getHeight() / 2f);
        // The first centre sits one diameter plus one gap left of the middle, so the middle ball
        // is centred exactly.
        float x = getWidth() / 2f - 2 * radius - gap;
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(x + i * (2 * radius + gap), getHeight() / 2f, radius * scales[i], paint);
        }
    }

    public void setIndicatorColor(@ColorInt int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setNormalColor(@ColorInt int color) {
        normalColor = color;
        if (!animating) {
            setIndicatorColor(color);
        }
    }

    public void setAnimatingColor(@ColorInt int color) {
        animatingColor = color;
        if (animating) {
            setIndicatorColor(color);
        }
    }

    public void startAnim() {
        // Stopping first means a second start does not leave older animators running and writing
        // to the same scales.
        stopAnim();
        animating = true;
        setIndicatorColor(animatingColor);
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Each ball shrinks to 30 percent of its radius and grows back within 750 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // The delays of 120, 240 and 360 ms apply only before the first run, which gives the
            // staggered wave.
            animator.setStartDelay(120L * (i + 1));
            animator.addUpdateListener(a -> {
                // Each listener writes only its own ball's slot, then redraws the whole view.
                scales[index] = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
            animators[i] = animator;
        }
    }

    public void stopAnim() {
        for (int i = 0; i < 3; i++) {
            if (animators[i] != null) {
                animators[i].cancel();
                animators[i] = null;
            }
            // Resetting the scales makes the still view draw full-size balls even if it stopped
            // mid-pulse.
            scales[i] = 1f;
        }
        animating = false;
        setIndicatorColor(normalColor);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach keeps infinite animators from running and invalidating a view that
        // is no longer shown.
        stopAnim();
    }
}
