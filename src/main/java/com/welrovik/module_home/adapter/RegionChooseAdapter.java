/*
 * Renders region choices with an icon and a name. The row whose code equals selectedRegion is
 * marked selected on both the root and the name view, so their selector states apply. The icon URL
 * is kept as the ImageView's tag, so rebinding a row with the same icon starts no new load.
 * setSelectedRegion rebinds every row to move the selection.
 */
package com.welrovik.module_home.adapter;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_home.databinding.HomeItemRegionChooseBinding;

import homemodel.RegionItem;

import org.jetbrains.annotations.NotNull;

import res.R;

public class RegionChooseAdapter extends BaseQuickAdapter<RegionItem, BaseViewHolder> {

    public String selectedRegion;

    public RegionChooseAdapter() {
        super(R.layout.home_item_region_choose);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RegionItem item) {
        HomeItemRegionChooseBinding binding = HomeItemRegionChooseBinding.bind(helper.itemView);
        // Both views take the same selected flag, so the row background and the name style switch
        // together.
        binding.getRoot().setSelected(TextUtils.equals(item.getCode(), selectedRegion));
        binding.tvName.setSelected(TextUtils.equals(item.getCode(), selectedRegion));
        try {
            String url = item.getIconUrl();
            // Reloads only when the URL differs from the tag. For example, a rebind after
            // setSelectedRegion with unchanged icons triggers no image requests.
            if (!url.equals(binding.ivIcon.getTag())) {
                ImageLoader.withAppContext(getContext()).load(url).apply(PlaceholderOptions.getRegionIconPlaceholder()).into(binding.ivIcon);
                binding.ivIcon.setTag(url);
            }
        } catch (Exception e) {
            // A null URL makes url.equals throw and lands here. The local placeholder is loaded,
            // and the tag is reset to "" so a later real URL won't match it and will load.
            ImageLoader.withAppContext(getContext()).load(R.mipmap.common_icon_region_placeholder).into(binding.ivIcon);
            binding.ivIcon.setTag("");
        }
        binding.tvName.setText(item.getName());
    }

    public String getSelectedRegion() {
        return selectedRegion;
    }

    public void setSelectedRegion(String selectedRegion) {
        this.selectedRegion = selectedRegion;
        // Every row is rebound, because both the old and the new selection change their selected
        // state.
        notifyDataSetChanged();
    }
}
