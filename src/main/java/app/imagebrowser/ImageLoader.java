/*
 * Loads images into viewer pages. For plain ImageView pages it fetches a bitmap by url with Glide
 * and shows the page's progress bar until the load ends. The video and subsampling loaders are
 * empty.
 */
package app.imagebrowser;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;

import common.R;

import com.bumptech.glide.request.target.ImageViewTarget;

import com.bumptech.glide.request.transition.Transition;


import com.github.iielse.imageviewer.core.Photo;

import org.jetbrains.annotations.NotNull;

public class ImageLoader implements com.github.iielse.imageviewer.core.ImageLoader {

    @Override
    public void load(@NotNull ExoVideoView2 videoView, @NotNull Photo item, @NotNull RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void load(@NotNull final ImageView imageView, @NotNull Photo item, @NotNull RecyclerView.ViewHolder viewHolder) {
        ProgressBar progressBar=viewHolder.itemView.findViewById(R.id.progress_bar);
        // The cast assumes every item passed to the viewer is an ImageItem; any other Photo type
        // throws here.
        ImageItem image = (ImageItem) item;

        // setResource is left empty, so the bitmap reaches the view only through onResourceReady.
        // The super calls keep the base target's placeholder and error-drawable handling.
        com.bumptech.glide.Glide.with(imageView).asBitmap().load(image.getUrl())
                .error(R.drawable.common_img_place_holder)
                .into(new ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    public void setResource(@Nullable Bitmap bitmap) {

                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // The progress bar is looked up in the page's item layout, which
                        // ImageBrowserAdapter adds in initialize.
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        progressBar.setVisibility(View.GONE);
                        // Sets the bitmap by hand, because the base call routes through the empty
                        // setResource.
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public void load(@NotNull SubsamplingScaleImageView imageView, @NotNull Photo item, @NotNull RecyclerView.ViewHolder viewHolder) {
    }
}
