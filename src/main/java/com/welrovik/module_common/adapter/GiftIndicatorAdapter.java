/*
 * Binds a row of indicator dots, where each item is a Boolean drawn with either the selected or
 * the unselected gift indicator image.
 */
package com.welrovik.module_common.adapter;

import config.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.adapter.BaseViewHolderEx;
import com.welrovik.module_common.databinding.CommonItemGiftIndicatorBinding;

import org.jetbrains.annotations.NotNull;

public class GiftIndicatorAdapter extends BaseQuickAdapter<Boolean, BaseViewHolderEx> {

    public GiftIndicatorAdapter() {
        super(R.layout.common_item_gift_indicator);
    }

    @Override
    public void convert(@NotNull BaseViewHolderEx holder, Boolean isSelected) {
        // Binds to the holder's existing root view on each call rather than inflating a new
        // layout.
        CommonItemGiftIndicatorBinding binding = CommonItemGiftIndicatorBinding.bind(holder.rootView);
        binding.ivIndicator.setImageResource(isSelected ? R.drawable.common_gift_indicator_sel : R.drawable.common_gift_indicator_un_sel);
    }
}
