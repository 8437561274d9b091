/*
 * Renders region rows and highlights the one whose code equals selectedRegion with a visible icon
 * and theme_color text at size 15. Every other row gets a hidden icon and color_868686 text at
 * size 13. setSelectedRegion stores the code and rebinds all rows so the highlight moves.
 */
package com.welrovik.module_home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_home.databinding.HomeItemHotRegionBinding;

import homemodel.RegionItem;

import org.jetbrains.annotations.NotNull;

import res.R;

public class HotRegionAdapter extends BaseQuickAdapter<RegionItem, BaseViewHolder> {

    /**
     * Compared with TextUtils.equals, so null matches only items whose code is also null.
     * Assigning this public field directly redraws nothing; setSelectedRegion does.
     */
    public String selectedRegion;

    public HotRegionAdapter() {
        super(R.layout.home_item_hot_region);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RegionItem item) {
        HomeItemHotRegionBinding binding = HomeItemHotRegionBinding.bind(helper.itemView);
        binding.tvTitle.setText(item.getName());
        if (TextUtils.equals(item.getCode(), selectedRegion)) {
            binding.ivIcon.setVisibility(View.VISIBLE);
            binding.tvTitle.setTextColor(ContextCompat.getColor(binding.tvTitle.getContext(), R.color.theme_color));
            // setTextSize(float) takes sp units, so the selected row is 15sp against 13sp for the
            // others.
            binding.tvTitle.setTextSize(15);
        } else {
            binding.ivIcon.setVisibility(View.GONE);
            binding.tvTitle.setTextColor(ContextCompat.getColor(binding.tvTitle.getContext(), R.color.color_868686));
            binding.tvTitle.setTextSize(13);
        }
    }

    public String getSelectedRegion() {
        return selectedRegion;
    }

    public void setSelectedRegion(String selectedRegion) {
        this.selectedRegion = selectedRegion;
        // Every row is rebound because both the previously selected row and the new one must
        // change their look.
        notifyDataSetChanged();
    }
}
