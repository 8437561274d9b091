/*
 * Customizes each viewer page and the overlay. initialize adds an item layout to every page holder
 * and makes a tap on the photo close the viewer through the action view model. provideView builds
 * the page-count indicator, hidden for zero or one image, and onPageSelected keeps its text up to
 * date. onRelease hides the indicator and the page container.
 */
package app.imagebrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovik.module_common.databinding.CommonImageBrowserIndicatorBinding;
import com.welrovik.module_common.databinding.CommonItemImageBrowserBinding;
import com.github.iielse.imageviewer.ImageViewerActionViewModel;

import common.R;

import java.util.List;

import com.github.iielse.imageviewer.core.OverlayCustomizer;
import com.github.iielse.imageviewer.core.Photo;
import com.github.iielse.imageviewer.core.VHCustomizer;
import com.github.iielse.imageviewer.core.ViewerCallback;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

public class ImageBrowserAdapter implements ViewerCallback, OverlayCustomizer, VHCustomizer {
    public Context context;
    public List<Photo> items;
    public CommonImageBrowserIndicatorBinding indicatorBinding;
    public ImageViewerActionViewModel viewModel;

    public ImageBrowserAdapter(Context context, List<Photo> items) {
        this.context = context;
        this.items = items;
        // Casts the context, so it must be a ViewModelStoreOwner. The provider returns the same
        // view model instance to any other lookup on that owner, and dismiss on it closes the
        // viewer.
        this.viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(ImageViewerActionViewModel.class);
    }

    @Override
    public void onDrag(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull View view, float percent) {

    }

    @Override
    public void onRestore(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull View view, float percent) {

    }

    @Override
    public void onRelease(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull View view) {
        // indicatorBinding is only set in provideView, so this relies on the overlay having been created
        // before this callback runs.
        indicatorBinding.getRoot().setVisibility(View.GONE);//隐藏indicator
        viewHolder.itemView.findViewById(R.id.fl_container).setVisibility(View.GONE);//隐藏fl_container
    }

    @Override
    public void onInit(@NotNull RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void initialize(int i, @NotNull RecyclerView.ViewHolder viewHolder) {
        // Inflated without a parent and then added to the holder's root view, which is cast to
        // ViewGroup.
        CommonItemImageBrowserBinding binding = CommonItemImageBrowserBinding.inflate(LayoutInflater.from(context));
        ((ViewGroup) viewHolder.itemView).addView(binding.getRoot());
        viewHolder.itemView.findViewById(R.id.photoView).setOnClickListener(this::onPhotoClick);
    }

    @Nullable
    @Override
    public View provideView(@NotNull ViewGroup viewGroup) {
        indicatorBinding = CommonImageBrowserIndicatorBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        if (items.size() <= 1)
            indicatorBinding.getRoot().setVisibility(View.GONE);//0或1个图片时隐藏
        return indicatorBinding.getRoot();
    }

    @Override
    public void onPageSelected(int i, @NotNull RecyclerView.ViewHolder viewHolder) {
        // Converts the zero-based page index for display: index 2 of 5 images shows "3/5".
        indicatorBinding.tvIndicator.setText((i + 1) + "/" + items.size());
    }

    @Override
    public void bind(int i, @NotNull Photo e, @NotNull RecyclerView.ViewHolder viewHolder) {

    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private void onPhotoClick(View v) {
        viewModel.dismiss();
    }
}
