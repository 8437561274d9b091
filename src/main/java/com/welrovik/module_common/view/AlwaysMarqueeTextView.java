/*
 * TextView that always reports itself focused, so a marquee set up on it keeps scrolling even
 * while another view holds focus.
 */
package com.welrovik.module_common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 无论TextView的focus状态如何，都会显示跑马灯
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {

	public AlwaysMarqueeTextView(Context context) {
		super(context);
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * TextView runs its marquee only while focused or selected, and the view still needs marquee
	 * ellipsizing and a single line.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
}
