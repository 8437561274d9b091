/*
 * Text view that draws each glyph twice. A second, unattached TextView built from the same
 * attributes paints a filled stroke of strokeWidth, and this view paints its normal text on top,
 * so the stroke shows as an outline. That outline layer can carry a linear gradient built in
 * onLayout from up to three XML colors. Text and layout params are copied to the inner view, with
 * text re-copied on each measure.
 */
package com.welrovik.module_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.config.AppResources;

public class FlippedGradientStrokeTextView extends AppCompatTextView {

	public static enum Orientation {
		vertical(1), // 纵向
		horizontal(2), // 横向
		;

		public static Orientation[] getAll() {
			return new Orientation[]{vertical, horizontal};
		}

		public int value;

		private Orientation(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public TextView textView = null;
	public int strokeWidth; // 字体描边大小
	public int startColor; // 渐变起始颜色
	public int centerColor; // 渐变中间颜色
	public int endColor; // 渐变结束颜色
	/**
	 * Compared against Orientation values. Anything other than horizontal's 2, including an
	 * unknown XML value, gives a vertical gradient.
	 */
	public int orientation; // 渐变方向
	public LinearGradient gradient; // 渐变的渲染

	public FlippedGradientStrokeTextView(Context context) {
		this(context, null);
	}

	public FlippedGradientStrokeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FlippedGradientStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// 创建存放需要描边的文本的textView
		textView = new TextView(context, attrs, defStyleAttr);
		// 获取attrs中定义的属性
		TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableRes.common_FlippedGradientStrokeTextView);
		// 描边宽度
		strokeWidth = typedArray.getDimensionPixelSize(AppResources.StyleableRes.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_strokeWidth, 0);
		// 渐变起始颜色
		startColor = typedArray.getColor(AppResources.StyleableRes.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_startColor, 0);
		// 渐变中间颜色
		centerColor = typedArray.getColor(AppResources.StyleableRes.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_centerColor, 0);
		// 渐变结束颜色
		endColor = typedArray.getColor(AppResources.StyleableRes.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_endColor, 0);
		// 渐变方向
		orientation = typedArray.getInteger(AppResources.StyleableRes.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_orientation, Orientation.vertical.getValue());
		typedArray.recycle();
		syncTextView();
	}

	/**
	 * Runs only from the constructor, so later changes to strokeWidth or startColor need another
	 * call to reach the outline layer.
	 */
	public void syncTextView() {
		TextPaint paint = textView.getPaint();
		// 修改paint属性
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		// 修改textView的文字
		textView.setTextColor(startColor);
		textView.setText(getText());
		textView.setGravity(getGravity());
	}

	@Override
	public void onDraw(Canvas canvas) {
		// 先绘制描边
		textView.draw(canvas);
		// 后绘制本文
		super.onDraw(canvas);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		textView.layout(left, top, right, bottom);
		// 设置渐变色数组
		int colorCnt = 0; // 设置了多少种颜色
		// A color of 0 counts as unset, so fully transparent black cannot be used as a gradient
		// stop.
		if (startColor != 0) {
			colorCnt++;
		}
		if (centerColor != 0) {
			colorCnt++;
		}
		if (endColor != 0) {
			colorCnt++;
		}
		int[] colorArray = new int[colorCnt];
		float[] proportionArray = new float[colorCnt];
		// 初始颜色
		if (colorCnt > 0) {
			// Colors are packed in the order start, center, end, with unset ones dropped. For
			// example, only center and end set gives [center, end] at stops 0 and 1, and all three
			// give stops 0, 0.5 and 1.
			colorArray[0] = startColor != 0 ? startColor : centerColor;
			proportionArray[0] = 0;
		}
		// 中间颜色
		if (colorCnt > 1) {
			// 中间颜色
			if (startColor != 0 && centerColor != 0) {
				colorArray[1] = centerColor;
			} else if (endColor != 0) {
				colorArray[1] = endColor;
			} else {
				colorArray[1] = startColor;
			}
			if (colorCnt > 2) {
				proportionArray[1] = 0.5f;
				proportionArray[2] = 1.0f;
				colorArray[2] = endColor;
			} else {
				proportionArray[1] = 1.0f;
			}
		}
		// 创建渐变
		if (colorCnt > 1) {
			// The shader goes on the inner view's paint, so only the outline is gradient. A
			// horizontal gradient ends at textSize times the character count across and the view
			// height down; for example, 40px text with 5 characters ends at (200, height), which
			// makes the line diagonal.
			TextPaint paint = textView.getPaint();
			// 水平渐变
			if (orientation == Orientation.horizontal.getValue()) {
				// 根据左右多少个字符计算结束点
				gradient = new LinearGradient(0, 0, paint.getTextSize() * getText().length(), bottom - top, colorArray, proportionArray, Shader.TileMode.MIRROR);
			} else {
				// 垂直渐变
				gradient = new LinearGradient(0, 0, 0, bottom - top, colorArray, proportionArray, Shader.TileMode.MIRROR);
			}
			paint.setShader(gradient);
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void onMeasure(int wSpec, int hSpec) {
		CharSequence tvText = textView.getText();
		// 判断是否修改了文本内容
		if (tvText == null || !tvText.equals(getText())) {
			// Catches text set after construction, and postInvalidate redraws so the outline
			// matches the new text.
			textView.setText(getText());
			postInvalidate();
		}
		textView.measure(wSpec, hSpec);
		super.onMeasure(wSpec, hSpec);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		textView.setLayoutParams(params);
		super.setLayoutParams(params);
	}

}
