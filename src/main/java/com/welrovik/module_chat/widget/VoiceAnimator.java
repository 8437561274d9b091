/*
 * A horizontal LinearLayout that draws a voice message as a row of thin rounded bars. Setting
 * layout params rebuilds the bars: their count comes from the width and their heights cycle
 * through HEIGHT_RATIOS. setProgress gives the first share of bars the progress drawable and the
 * rest the background drawable.
 */
package com.welrovik.module_chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class VoiceAnimator extends LinearLayout {

    public int itemHeight;
    public int itemMargin;
    public int itemWidth;


    public int progressBgColor;
    public int progressColor;
    public static final int WHITE = 0xFFFFFFFF;
    public static final int TRANSLUCENT_WHITE = Color.parseColor("#80ffffff");//半透明白
    public int itemCount;


    /**
     * Bar heights as fractions of itemHeight, repeating every five bars.
     */
    public static final float[] HEIGHT_RATIOS = {0.5f, 1, 0.8f, 0.25f, 0.4f};

    public Drawable progressDrawable;
    public Drawable progressBgDrawable;

    public VoiceAnimator(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 2.5dp at density
        // 2 is 5.0, plus 0.5 gives 5.5, stored as 5. 1.5dp at density 3 is 4.5, plus 0.5 gives 5.
        float scale = 0.5f + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return (int) scale;
    }

    public final void buildBars() {
        // Uses itemCount, itemHeight, itemWidth and itemMargin as setLayoutParams left them. All
        // bars share one background drawable instance.
        for (int i = 0; i < itemCount; i++) {
            View v = new View(getContext());
            int height = (int) (itemHeight * HEIGHT_RATIOS[i % HEIGHT_RATIOS.length]);
            LayoutParams params = new LayoutParams(itemWidth, height);
            // The last bar gets no right margin.
            if (i < itemCount - 1) {
                params.rightMargin = itemMargin;
            }
            v.setBackground(progressBgDrawable);
            this.addView(v);
            v.setLayoutParams(params);
        }
    }

    public GradientDrawable createBarDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // A 45dp radius on bars 1.5dp wide gives rounded ends.
        drawable.setCornerRadius(dpToPx(getContext(), 45));
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        progressDrawable = createBarDrawable(WHITE);
        progressBgDrawable = createBarDrawable(TRANSLUCENT_WHITE);
        // Bar size and gap are fixed here. The color fields stay 0 until their setters are called.
        itemMargin = dpToPx(context, 2.5f);
        itemWidth = dpToPx(context, 1.5f);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
    }

    public int getPregressBgColor() {
        return progressBgColor;
    }

    public int getPregressColor() {
        return progressColor;
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Bars are rebuilt from scratch each time.
        this.removeAllViews();
        int width = params.width;
        itemHeight = params.height;
        // Each bar takes one width plus one gap. At density 2 that is 3+5=8px, so a width of 200
        // gives 25 bars. A width of -1 or -2 (match or wrap) divides to 0 bars.
        itemCount = width / (itemMargin + itemWidth);
        buildBars();
    }

    public void setPregressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
        // Only replaces the drawable. Existing bars keep the old one until setProgress or a
        // rebuild.
        this.progressBgDrawable = createBarDrawable(progressBgColor);
    }

    public void setPregressColor(int pregressColor) {
        this.progressColor = pregressColor;
        this.progressDrawable = createBarDrawable(pregressColor);
    }

    public void setProgress(float progress) {
        // Example: progress 0.5 with 25 bars gives 12 highlighted bars. Progress of 1 or more
        // highlights all bars, and progress of 0 or less highlights none.
        int c = (int) (progress * itemCount);
        for (int i = 0; i < itemCount; i++) {
            // Assumes the children are exactly the bars built by buildBars.
            View v = this.getChildAt(i);
            if (i < c) {
                v.setBackground(progressDrawable);
            } else {
                v.setBackground(progressBgDrawable);
            }
        }
    }

    public VoiceAnimator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

}
