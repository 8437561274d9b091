// Stand-in for the iielse ImageViewer 2.x library (not served): a full-screen dialog paging through
// the items (one PhotoView2 per page, loaded by the builder's ImageLoader) under the overlay view.
package com.github.iielse.imageviewer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.iielse.imageviewer.core.Photo;
import com.github.iielse.imageviewer.widgets.PhotoView2;

import java.util.List;

public class ImageViewerDialogFragment extends DialogFragment {
    public static class Factory {
        public ImageViewerDialogFragment build() {
            return new ImageViewerDialogFragment();
        }
    }

    private ImageViewerBuilder builder;
    private ViewPager2 viewer;
    private int notifiedPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder = ImageViewerBuilder.current;
        if (builder == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No swipe-to-dismiss gesture or background fade is set up here, unlike the library's
        // viewer.
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        if (builder == null) {
            return root;
        }
        // Only loadInitial is called, so the list never grows; the library also pages in more
        // items through the provider's loadAfter and loadBefore.
        List<Photo> items = builder.dataProvider.loadInitial();
        viewer = new ViewPager2(requireContext());
        viewer.setAdapter(new PageAdapter(items));
        root.addView(viewer, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout overlay = new FrameLayout(requireContext());
        root.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        View overlayView = builder.overlayCustomizer.provideView(overlay);
        if (overlayView != null) {
            overlay.addView(overlayView);
        }
        int start = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id() == builder.initKey) {
                start = i;
            }
        }
        viewer.setCurrentItem(start, false);
        viewer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RecyclerView.ViewHolder holder = holderAt(position);
                if (holder != null) {
                    notifyPageSelected(position, holder);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                builder.viewerCallback.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                builder.viewerCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        new ViewModelProvider(requireActivity()).get(ImageViewerActionViewModel.class).actionEvent
                .observe(getViewLifecycleOwner(), action -> {
                    if (ImageViewerActionViewModel.ACTION_DISMISS.equals(action)) {
                        RecyclerView.ViewHolder holder = holderAt(viewer.getCurrentItem());
                        if (holder != null) {
                            builder.viewerCallback.onRelease(holder, holder.itemView);
                        }
                        dismissAllowingStateLoss();
                    }
                });
        return root;
    }

    private RecyclerView.ViewHolder holderAt(int position) {
        return ((RecyclerView) viewer.getChildAt(0)).findViewHolderForAdapterPosition(position);
    }

    private void notifyPageSelected(int position, RecyclerView.ViewHolder holder) {
        if (notifiedPosition == -1) {
            builder.viewerCallback.onInit(holder);
        }
        if (notifiedPosition != position) {
            notifiedPosition = position;
            builder.viewerCallback.onPageSelected(position, holder);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Photo> items;

        PageAdapter(List<Photo> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).itemType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
            // Every page gets a PhotoView2 whatever its viewType, whereas the library builds
            // different holders for photo, subsampling and video items.
            PhotoView2 photoView = new PhotoView2(parent.getContext());
            photoView.setId(parent.getResources().getIdentifier("photoView", "id", parent.getContext().getPackageName()));
            page.addView(photoView, new FrameLayout.LayoutParams(-1, -1));
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(page) {
            };
            builder.vhCustomizer.initialize(viewType, holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Photo item = items.get(position);
            builder.vhCustomizer.bind(item.itemType(), item, holder);
            builder.imageLoader.load((PhotoView2) ((ViewGroup) holder.itemView).getChildAt(0), item, holder);
            if (position == viewer.getCurrentItem()) {
                notifyPageSelected(position, holder);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
