/*
 * Renders gift records from TitledItem: subtitle is loaded as the icon image, width is the count
 * shown after an x, and title is the gift name.
 */
package com.welrovik.module_user.adapter;

import app.core.ImageLoader;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_user.databinding.UserItemMyGiftBinding;

import app.model.TitledItem;

import res.Resources2.LayoutIds;

public class GiftRecordAdapter extends BaseQuickAdapter<TitledItem, BaseViewHolder> {
    public GiftRecordAdapter() {
        super(LayoutIds.user_item_my_gift);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TitledItem item) {
        // The binding wraps the existing row view so the three views are reached by type.
        UserItemMyGiftBinding itemView = UserItemMyGiftBinding.bind(holder.itemView);
        ImageLoader.withAppContext(getContext())
                .load(item.subtitle)
                .into(itemView.giftIcon);
        // A width of 5 shows as "x5"; the concatenation turns the value into text, so the setText
        // overload that takes a resource id is not used.
        itemView.giftNum.setText("x"+item.width);
        itemView.giftName.setText(item.title);
    }
}
