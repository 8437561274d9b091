/*
 * A RecyclerView that measures as usual and then cuts its height down to maxHeight pixels.
 * maxHeight is 280 by default, or comes from the common_msg_max_height attribute when the view is
 * inflated with attributes.
 */
package com.welrovik.module_chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import resources.R;


import org.jetbrains.annotations.NotNull;

public class MaxHeightRecycler extends RecyclerView {
    /**
     * Raw pixels, not dp. The single-argument constructor keeps this value.
     */
    public int maxHeight= 280;
    public MaxHeightRecycler(@NonNull @NotNull Context context) {
        super(context);
    }
    public final void loadAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.common_max_recyclerView);
        // getLayoutDimension returns the current maxHeight when the attribute is absent.
        maxHeight=typedArray.getLayoutDimension(R.styleable.common_max_recyclerView_common_msg_max_height,maxHeight);
        typedArray.recycle();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int height=getMeasuredHeight();
        // Example: 500px of content with a 280 limit measures 280, while 200px stays 200. Width is
        // never changed.
        if(height>maxHeight){
            this.setMeasuredDimension(getMeasuredWidth(),maxHeight);
        }
    }

    /**
     * No relayout is requested; the new limit takes effect at the next measure.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public MaxHeightRecycler(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public MaxHeightRecycler(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);

    }
}
