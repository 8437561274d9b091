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

import i1.j_2;

import j1.f_2;

import l7.c_2;
import l7.e_2;

import org.jetbrains.annotations.NotNull;

/**
 * Only still images are loaded; the video and subsampling hooks do nothing.
 */
public class ImageLoader implements c_2 {

    @Override
    public void a(@NotNull ExoVideoView2 videoView, @NotNull e_2 item, @NotNull RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void b(@NotNull final ImageView imageView, @NotNull e_2 item, @NotNull RecyclerView.ViewHolder viewHolder) {
        // The progress bar comes from the item layout added in the adapter, so it is only found
        // once that layout has been added to the holder.
        ProgressBar progressBar=viewHolder.itemView.findViewById(R.id.progress_bar);
        // The cast assumes every item passed to the viewer is an ImageItem; any other e_2 type
        // throws here.
        ImageItem image = (ImageItem) item;

        a4.e_2.k(imageView).u().q(image.getUrl())
                .y(R.drawable.common_img_place_holder)
                .i1(new j_2<Bitmap>(imageView) {

                    @Override
                    public void u(@Nullable Bitmap bitmap) {

                    }

                    @Override
                    public void g(@Nullable Drawable placeholder) {
                        // The progress bar is shown while the placeholder is displayed and hidden
                        // on both success and failure, so it never stays visible after a load
                        // ends.
                        super.g(placeholder);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void n(@Nullable Drawable errorDrawable) {
                        super.n(errorDrawable);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void l(@NonNull Bitmap resource, @Nullable f_2<? super Bitmap> transition) {
                        super.l(resource, transition);
                        progressBar.setVisibility(View.GONE);
                        // The bitmap is set explicitly after the superclass has handled the
                        // resource.
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public void c(@NotNull SubsamplingScaleImageView imageView, @NotNull e_2 item, @NotNull RecyclerView.ViewHolder viewHolder) {
    }
}
