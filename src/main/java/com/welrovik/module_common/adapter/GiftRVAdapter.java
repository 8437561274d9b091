/*
 * Binds one page of gifts. Each cell shows the gift image, the name, and a price string built from
 * the diamonds count. The single selectedPosition field means at most one cell is drawn selected.
 */
package com.welrovik.module_common.adapter;

import androidx.fragment.app.Fragment;

import config.R;

import app.core.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.adapter.BaseViewHolderEx;
import com.welrovik.module_common.databinding.CommonItemRvGiftBinding;

import model.Gift;

import org.jetbrains.annotations.NotNull;

public class GiftRVAdapter extends BaseQuickAdapter<Gift, BaseViewHolderEx> {

    /**
     * A value of -1 means no cell is selected, since no item position equals it.
     */
    public int selectedPosition = -1;
    public Fragment fragment;

    public GiftRVAdapter(Fragment fragment) {
        super(R.layout.common_item_rv_gift);
        this.fragment = fragment;
    }

    @Override
    public void convert(@NotNull BaseViewHolderEx holder, Gift item) {
        CommonItemRvGiftBinding binding = CommonItemRvGiftBinding.bind(holder.rootView);
        ImageLoader.withSupportFragment(fragment)
                .load(item.imageUrl)
                .into(binding.ivGift);
        binding.tvName.setText(item.name);
        binding.tvDiamonds.setText(getContext().getString(R.string.gold_param, item.diamonds + ""));
        // Selection is matched by the item's position in this adapter's own list.
        binding.main.setSelected(selectedPosition == getItemPosition(item));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every cell, so the old selection is cleared and the new one is drawn.
        notifyDataSetChanged();
    }
}
