/*
 * Lists payment methods as icons loaded from each SimpleRecord's url, marking one row as selected
 * by comparing its adapter position with selectedIndex.
 */
package com.welrovik.module_user.adapter;

import app.core.ImageLoader;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_user.databinding.UserItemPayBinding;

import app.model.SimpleRecord;

import res.Resources2.LayoutIds;

public class PayMethodAdapter extends BaseQuickAdapter<SimpleRecord, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is selected before setSelectedIndex is called; the setter does
     * not rebind rows, so the caller has to notify the adapter.
     */
    public int selectedIndex;

    public PayMethodAdapter() {
        super(LayoutIds.user_item_pay);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SimpleRecord item) {
        UserItemPayBinding itemView = UserItemPayBinding.bind(holder.itemView);
        ImageLoader.withAppContext(getContext())
                .load(item.url)
                .into(itemView.payMethodIcon);
        // Positions are adapter positions, so a selectedIndex of 2 marks the third row and clears
        // the flag on every other row bound.
        itemView.getRoot().setSelected(selectedIndex == holder.getBindingAdapterPosition());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
