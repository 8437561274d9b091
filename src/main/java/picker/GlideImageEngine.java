/*
 * Image loading engine for the picture selector library: each ImageEngine callback starts a
 * request through ImageLoader.with(context) and delivers the result into the given ImageView.
 * Callers get one shared object from getInstance, which creates it lazily under a class lock.
 * Folder thumbnails are decoded as bitmaps and shown with rounded corners, and grid cells are
 * center-cropped at 200 by 200. The preview loaders decode a bitmap, then show it in either the
 * plain ImageView or a SubsamplingScaleImageView, depending on whether MediaUtils.isLongImg
 * reports it as long. Only the callback overload reports the start and end of loading.
 */
package picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import app.config.AppResources;
import app.core.ImageLoader;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * @describe 图片加载引擎
 */
public class GlideImageEngine implements ImageEngine {

    public static GlideImageEngine instance;

    /**
     * The first check skips the lock once the engine exists; the second check, inside the
     * synchronized block, stops two threads racing on the first call from each creating an engine.
     */
    public static GlideImageEngine getInstance() {
        if (null == instance) {
            synchronized (GlideImageEngine.class) {
                if (null == instance) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Requests the resource as a GIF rather than as a default image.
        ImageLoader.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Album folder thumbnail: requested at 180 by 180 and center-cropped, with
        // sizeMultiplier(0.5f) scaling that request by one half, and the placeholder drawable
        // shown until the bitmap arrives.
        ImageLoader.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(AppResources.Drawables.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });

    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells are fixed at 200 by 200 and center-cropped, so each cell is filled whatever
        // the source aspect ratio; with no asBitmap call, the loader chooses the resource type.
        ImageLoader.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(AppResources.Drawables.picture_image_placeholder))
                .into(imageView);
    }


    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load with no size, crop or placeholder options.
        ImageLoader.with(context)
                .load(url).into(imageView);

    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Decoding to a Bitmap lets setResource read its width and height before it chooses which
        // view shows it.
        ImageLoader.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    public void setResource(@Nullable Bitmap resource) {
                        // Loading is hidden before the null check, so a null bitmap still ends the
                        // indicator shown in onLoadStarted.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // Only one of the two views is left visible: long images go to the
                            // subsampling view, and all others go to the ImageView.
                            boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                // Long images get quick-scale and zoom enabled and a 100 ms
                                // double-tap zoom, and are set with an ImageViewState of scale 0,
                                // center (0, 0) and orientation 0 as the starting state.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // The super call keeps the target's own placeholder handling before the
                        // host is told to show its loading indicator.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Ends the indicator on failure as well, so it does not stay up after a
                        // failed request.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }
                });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Same long-image switch as the callback overload, but without loading callbacks; a null
        // bitmap leaves both views unchanged.
        ImageLoader.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void setResource(@Nullable Bitmap resource) {
                        if (resource != null) {
                            boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

}
