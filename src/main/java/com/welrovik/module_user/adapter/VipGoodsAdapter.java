/*
 * Lists VIP goods with a name, an optional label and a price, and highlights the row whose
 * position equals selectedPosition.
 */
package com.welrovik.module_user.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.model.DetailedRecord;

import res.Resources2.Ids;
import res.Resources2.LayoutIds;

public class VipGoodsAdapter extends BaseQuickAdapter<DetailedRecord, BaseViewHolder> {
    public VipGoodsAdapter() {
        super(LayoutIds.user_item_vip);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DetailedRecord item) {
        holder.setText(Ids.tv_good_name, item.name);
        holder.setText(Ids.tv_label, item.category);
        // The label shows only on the selected row and only when its category is non-empty; with
        // selectedPosition 1, row 0 hides its label and row 1 shows it if category has text.
        holder.setGone(Ids.tv_label, selectedPosition==holder.getBindingAdapterPosition()?TextUtils.isEmpty(item.category):true);
        // 检查商品状态，为 0 时隐藏价格显示
        if (item.status == 0) {
            holder.setGone(Ids.tv_good_price, true);
            holder.setGone(Ids.tv_good_dollar, true);
        } else if (item.status == 1) {
            holder.setGone(Ids.tv_good_price, false);
            holder.setGone(Ids.tv_good_dollar, false);
            holder.setText(Ids.tv_good_price, item.summary);
            // summary fills tv_good_price, while author joined with code fills tv_good_dollar.
            holder.setText(Ids.tv_good_dollar, item.author + item.code);
        }
        holder.itemView.setSelected(selectedPosition == holder.getBindingAdapterPosition());
    }

    /**
     * Starts at 0, so the first item is selected and labelled by default; the setter does not
     * rebind rows.
     */
    public int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
