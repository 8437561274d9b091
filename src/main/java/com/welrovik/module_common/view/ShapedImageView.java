/*
 * Clips an image to a rounded rectangle or circle, with an optional stroke ring and an optional
 * cut-out path, by compositing masks in an offscreen layer. onLayout computes the corner radii,
 * sizes outerShape and innerShape, and prebuilds two bitmaps: a mask filled with the outer shape
 * and a fill of the stroke color. onDraw then draws the image, overlays the stroke ring, punches
 * out clipPath and keeps only the pixels inside the mask. Setters record changes and set sizeDirty
 * or request a layout, so shapes are rebuilt on the next layout. Bitmaps freed on detach are
 * rebuilt lazily in onDraw.
 */
package com.welrovik.module_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Arrays;

public class ShapedImageView extends AppCompatImageView {
	/**
	 * Mode values are 1 and 2; any other value skips the final mask and leaves the image
	 * unclipped.
	 */
	public static final int MODE_ROUND_RECT = 1;
	public static final int MODE_CIRCLE     = MODE_ROUND_RECT << 1;

	public int    shapeMode   = MODE_ROUND_RECT;
	public float  shapeRadius = 0;
	public Shape  outerShape;
	public Bitmap contentBitmap;
	public Paint  contentPaint;

	public int    strokeColor = 0x26000000;
	public float  strokeWidth = 0f;
	public Shape  innerShape;
	public Bitmap strokeBitmap;
	public Paint  strokePaint;

	public ShapeExtension extension;
	public Paint          cutoutPaint;
	public Path           clipPath;

	public void setExtension(ShapeExtension instant) {
		extension = instant;
		// sizeDirty makes the next onLayout call extension.apply even when the bounds are
		// unchanged.
		sizeDirty = true;
		requestLayout();
	}

	/**
	 * DST_IN keeps the layer's pixels only where the drawn source is opaque; DST_OUT erases them
	 * there.
	 */
	public PorterDuffXfermode maskInMode  = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	public PorterDuffXfermode maskOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

	/**
	 * Corner flags 1, 2, 4 and 8, combined into CORNER_ALL (15).
	 */
	public final int CORNER_TOP_LEFT     = 0x01;
	public final int CORNER_TOP_RIGHT    = CORNER_TOP_LEFT << 1;
	public final int CORNER_BOTTOM_RIGHT = CORNER_TOP_LEFT << 2;
	public final int CORNER_BOTTOM_LEFT  = CORNER_TOP_LEFT << 3;
	public final int CORNER_ALL          = CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_RIGHT | CORNER_BOTTOM_LEFT;

	/**
	 * Bit set of rounded corners; it stays 0 when the view is built without attributes, which
	 * leaves every radius at 0.
	 */
	public int     corners;
	/**
	 * Forces onLayout to rebuild even when the bounds did not change.
	 */
	public boolean sizeDirty;

	public ShapedImageView(Context context) {
		super(context);
		initAttributes(null);
	}

	public ShapedImageView(Context context , AttributeSet attrs) {
		super(context , attrs);
		initAttributes(attrs);
	}

	public ShapedImageView(Context context , AttributeSet attrs , int defStyle) {
		super(context , attrs , defStyle);
		initAttributes(attrs);
	}

	public final void initAttributes(AttributeSet attrs) {
		setLayerType(View.LAYER_TYPE_HARDWARE , null);

		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs , app.config.AppResources.Styleable.common_ShapedImageView);
			shapeMode = typedArray.getInt(app.config.AppResources.Styleable.common_ShapedImageView_common_shape_mode , MODE_ROUND_RECT);
			shapeRadius = typedArray.getDimension(app.config.AppResources.Styleable.common_ShapedImageView_common_round_radius , 0);
			corners = typedArray.getInt(app.config.AppResources.Styleable.common_ShapedImageView_common_corners , CORNER_ALL);

			strokeWidth = typedArray.getDimension(app.config.AppResources.Styleable.common_ShapedImageView_common_stroke_width , 0);
			strokeColor = typedArray.getColor(app.config.AppResources.Styleable.common_ShapedImageView_common_stroke_color , strokeColor);

			typedArray.recycle();
		}

		contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		contentPaint.setFilterBitmap(true);
		contentPaint.setColor(0xff000000);
		contentPaint.setXfermode(maskInMode);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setFilterBitmap(true);
		strokePaint.setColor(0xff000000);
		cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		cutoutPaint.setFilterBitmap(true);
		cutoutPaint.setColor(0xff000000);
		cutoutPaint.setXfermode(maskOutMode);

		clipPath = new Path();
	}

	public final void rebuildContentBitmap() {
		int width  = getMeasuredWidth();
		int height = getMeasuredHeight();
		// Skipped until the view is measured; onDraw retries while contentBitmap is null.
		if (width == 0 || height == 0) {
			return;
		}

		if (contentBitmap != null && !contentBitmap.isRecycled()) {
			contentBitmap.recycle();
		}

		contentBitmap = Bitmap.createBitmap(width , height , Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(contentBitmap);
		Paint  paint  = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Only the alpha of this fill matters, since contentPaint draws it with DST_IN.
		paint.setColor(0xffff0000);
		outerShape.draw(canvas , paint);
	}

	public final void rebuildStrokeBitmap() {
		if (strokeWidth <= 0) {
			return;
		}

		int width  = getMeasuredWidth();
		int height = getMeasuredHeight();
		if (width == 0 || height == 0) {
			return;
		}

		if (strokeBitmap != null && !strokeBitmap.isRecycled()) {
			strokeBitmap.recycle();
		}

		strokeBitmap = Bitmap.createBitmap(width , height , Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(strokeBitmap);
		Paint  paint  = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(strokeColor);
		// Fills the whole view; onDraw erases the inner shape from it to leave a ring.
		canvas.drawRect(new RectF(0 , 0 , width , height) , paint);
	}

	public final void recycleBitmap(Bitmap contentBitmap) {
		if (contentBitmap != null && !contentBitmap.isRecycled()) {
			contentBitmap.recycle();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Recycled bitmaps are rebuilt in onDraw if the view is drawn again.
		recycleBitmap(contentBitmap);
		recycleBitmap(strokeBitmap);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The offscreen layer makes the DST_IN and DST_OUT masks act only on this view's own
		// pixels, not on what lies behind it.
		int checkPoint = canvas.saveLayer(0 , 0 , getMeasuredWidth() , getMeasuredHeight() , null , Canvas.ALL_SAVE_FLAG);
		super.onDraw(canvas);

		if (strokeWidth > 0 && innerShape != null) {
			if (strokeBitmap == null || strokeBitmap.isRecycled()) {
				rebuildStrokeBitmap();
			}

			// The nested layer confines the DST_OUT cut to the stroke bitmap, and restoring it
			// also undoes the translate below before the other masks draw.
			int strokeCheckPoint = canvas.saveLayer(0 , 0 , getMeasuredWidth() , getMeasuredHeight() , null , Canvas.ALL_SAVE_FLAG);
			strokePaint.setXfermode(null);
			if (strokeBitmap != null && !strokeBitmap.isRecycled()) {
				canvas.drawBitmap(strokeBitmap , 0 , 0 , strokePaint);
			}

			// Offsets the inner shape by the stroke width so it is centered; for example, a
			// 100x100 view with stroke 4 cuts a 92x92 shape at (4,4), leaving a 4px ring.
			canvas.translate(strokeWidth , strokeWidth);
			strokePaint.setXfermode(maskOutMode);
			innerShape.draw(canvas , strokePaint);
			canvas.restoreToCount(strokeCheckPoint);
		}

		if (extension != null) {
			// Erases whatever the extension's path covers.
			canvas.drawPath(clipPath , cutoutPaint);
		}

		if (shapeMode == MODE_ROUND_RECT || shapeMode == MODE_CIRCLE) {
			if (contentBitmap == null || contentBitmap.isRecycled()) {
				rebuildContentBitmap();
			}
			if (contentBitmap != null && !contentBitmap.isRecycled()) {
				canvas.drawBitmap(contentBitmap , 0 , 0 , contentPaint);
			}
		}

		canvas.restoreToCount(checkPoint);
	}

	@Override
	public void onLayout(boolean changed , int left , int top , int right , int bottom) {
		super.onLayout(changed , left , top , right , bottom);
		if (changed || sizeDirty) {
			sizeDirty = false;

			int width  = getMeasuredWidth();
			int height = getMeasuredHeight();

			if (shapeMode == MODE_CIRCLE) {
				// Circle mode is a rounded rect whose radius is half the shorter side; for
				// example, 120x80 gives 40.
				shapeRadius = Math.min(width , height) / 2.0f;
			}

			// With radius 0 and existing shapes, the old shapes are only resized; setShape nulls
			// them, so a change to radius 0 still rebuilds.
			if (outerShape == null || shapeRadius != 0) {
				float[] radius = new float[8];
				// flag holds the corners not selected, so a clear bit means that corner is
				// rounded; for example, corners 3 (top-left and top-right) gives flag 12, which
				// rounds only the top two. Radii go in x,y pairs ordered top-left, top-right,
				// bottom-right, bottom-left.
				int     flag   = CORNER_ALL ^ corners;
				if ((flag & CORNER_TOP_LEFT) == 0) {
					radius[0] = shapeRadius;
					radius[1] = shapeRadius;
				}
				if ((flag & CORNER_TOP_RIGHT) == 0) {
					radius[2] = shapeRadius;
					radius[3] = shapeRadius;
				}
				if ((flag & CORNER_BOTTOM_RIGHT) == 0) {
					radius[4] = shapeRadius;
					radius[5] = shapeRadius;
				}
				if ((flag & CORNER_BOTTOM_LEFT) == 0) {
					radius[6] = shapeRadius;
					radius[7] = shapeRadius;
				}
				if ((flag & CORNER_ALL) == 0) {
					Arrays.fill(radius , shapeRadius);
				}

				outerShape = new RoundRectShape(radius , null , null);
				// Both shapes get the same radii and differ only in size.
				innerShape = new RoundRectShape(radius , null , null);
			}

			outerShape.resize(width , height);
			// The inner shape loses the stroke width on each side.
			innerShape.resize(width - strokeWidth * 2 , height - strokeWidth * 2);

			rebuildStrokeBitmap();
			rebuildContentBitmap();

			if (extension != null) {
				// The same Path object is passed each time, so whatever an extension adds stays
				// unless it resets the path.
				extension.apply(clipPath , width , height);
			}
		}
	}

	// ===============
	// Shape
	// ===============
	public void setShapeMode(int shapeMode) {
		this.setShape(shapeMode , this.shapeRadius);
	}

	public void setShapeRadius(float shapeRadius) {
		this.setShape(this.shapeMode , shapeRadius);
	}

	public void setShape(int shapeMode , float shapeRadius) {
		// Unchanged values set sizeDirty to false and skip the layout request.
		sizeDirty = this.shapeMode != shapeMode || this.shapeRadius != shapeRadius;
		if (sizeDirty) {
			this.shapeMode = shapeMode;
			this.shapeRadius = shapeRadius;
			this.outerShape = this.innerShape = null;
			requestLayout();
		}
	}

	// =============
	// Stroke
	// =============
	public void setStrokeWidth(float strokeWidth) {
		this.setStroke(this.strokeColor , strokeWidth);
	}

	public void setStrokeColor(int strokeColor) {
		this.setStroke(strokeColor , this.strokeWidth);
	}

	public void setStroke(int strokeColor , float strokeWidth) {
		// Does nothing unless a positive stroke width is already set, e.g. from XML. innerShape
		// is resized here only if it already exists; otherwise onLayout sizes it.
		if (this.strokeWidth <= 0) {
			return;
		}

		// A width change needs only a resize, because the stroke bitmap always covers the whole
		// view.
		if (this.strokeWidth != strokeWidth) {
			this.strokeWidth = strokeWidth;
			int width  = getMeasuredWidth();
			int height = getMeasuredHeight();
			if (this.innerShape != null) {
				this.innerShape.resize(width - this.strokeWidth * 2 , height - this.strokeWidth * 2);
			}
			postInvalidate();
		}

		// The color is baked into the stroke bitmap, so the bitmap must be redrawn.
		if (this.strokeColor != strokeColor) {
			this.strokeColor = strokeColor;
			rebuildStrokeBitmap();
			postInvalidate();
		}
	}

	public interface ShapeExtension {
		void apply(Path path , int width , int height);
	}

}
