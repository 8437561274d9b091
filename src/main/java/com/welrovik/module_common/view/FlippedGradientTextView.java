/*
 * Draws its text with a linear gradient shader built from up to three colors read from XML
 * attributes. Any color equal to Color.TRANSPARENT counts as unset and is skipped. The gradient is
 * rebuilt on each layout from the current color fields and the view height, so setTextColor only
 * stores colors and asks for a new layout.
 */
package com.welrovik.module_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.config.AppResources;

public class FlippedGradientTextView extends AppCompatTextView {
	public int    startColor;
	public int    centerColor;
	public int    endColor;
	public LinearGradient gradient;
	public Paint  paint;

	public FlippedGradientTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.common_FlippedGradientTextView);
		startColor = a.getColor(AppResources.Styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_startColor, Color.TRANSPARENT);
		centerColor = a.getColor(AppResources.Styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_centerColor, Color.TRANSPARENT);
		endColor = a.getColor(AppResources.Styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_endColor, Color.TRANSPARENT);
		// Stored as the integer value of an Orientation constant, defaulting to vertical (1).
		orientation = a.getInteger(AppResources.Styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_orientation, Orientation.vertical.getValue());
		a.recycle();
	}

	public int orientation;
	
	@Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Counts the colors that are set; for example, start and end set with no center gives 2,
		// and the gradient runs straight from start to end.
		int    count = (startColor != Color.TRANSPARENT ? 1 : 0) + (centerColor != Color.TRANSPARENT ? 1 : 0) + (endColor != Color.TRANSPARENT ? 1 : 0);
		int[]  colors = new int[count];
		float[] positions = new float[count];
		if (count > 0) {
			// The first stop takes the first set color in start, center, end order.
			colors[0] = startColor != Color.TRANSPARENT ? startColor : (centerColor != Color.TRANSPARENT ? centerColor : endColor);
			positions[0] = 0f;
		}
		if (count > 1) {
			if (startColor != Color.TRANSPARENT && centerColor != Color.TRANSPARENT) {
				colors[1] = centerColor;
			} else if (endColor != Color.TRANSPARENT) {
				colors[1] = endColor;
			} else {
				colors[1] = startColor;
			}
			if (count > 2) {
				// With three colors the center sits at the midpoint; with two they span 0 to 1.
				positions[1] = .5f;
				positions[2] = 1f;
				colors[2] = endColor;
			} else {
				positions[1] = 1f;
			}
		}

		// With fewer than two colors no new shader is made, so a shader from an earlier layout
		// stays on the paint.
		if (count > 1 && colors.length > 1) {
			paint = getPaint();
			if (orientation == Orientation.horizontal.getValue()) {
				// Runs from the top-left corner to x equal to character count times text size and
				// y equal to view height; for example, 5 characters at 40px end at x 200. MIRROR
				// reflects the colors past that point.
				gradient = new LinearGradient(0f, 0f, getText().length() * paint.getTextSize(), bottom - top, colors, positions, Shader.TileMode.MIRROR);
			} else {
				gradient = new LinearGradient(0f, 0f, 0f, bottom - top, colors, positions, Shader.TileMode.MIRROR);
			}
			paint.setShader(gradient);
			invalidate();
		}
	}

	/**
	 * Takes color resource ids, resolves them and leaves centerColor unchanged; the layout pass
	 * that follows runs onLayout, which rebuilds the shader.
	 */
	public void setTextColor(@ColorRes int startColor, @ColorRes int endColor) {
		this.startColor = ContextCompat.getColor(getContext(), startColor);
		this.endColor = ContextCompat.getColor(getContext(), endColor);
		requestLayout();
	}

	public enum Orientation {

		vertical(1),
		horizontal(2),;

		public int value;

		Orientation(int _value) {
			this.value = _value;
		}

		public int getValue() {
			return this.value;
		}

	}

}
