/*
 * Binds each DetailedRecord to a user_item_diamond row: level becomes the diamond count, author
 * joined with code becomes the price text, and category fills an optional label.
 */
package com.welrovik.module_user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.model.DetailedRecord;

import res.Resources2.Ids;
import res.Resources2.LayoutIds;

public class DiamondGoodsAdapter extends BaseQuickAdapter<DetailedRecord, BaseViewHolder> {

    public DiamondGoodsAdapter() {
        super(LayoutIds.user_item_diamond);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DetailedRecord item) {
        TextView tvPrice = holder.getView(Ids.tv_good_price);
        // A status of 0 hides the price view; any other value, including a negative one, shows it.
        tvPrice.setVisibility(item.status == 0 ? View.GONE : View.VISIBLE);
        holder.setText(Ids.tv_diamond_num, item.level + "");
        holder.setText(Ids.tv_good_price, item.author + item.code);
        // The label is hidden for a null or empty category, and the text is still set on the next
        // line so a recycled row takes the new value.
        holder.setVisible(Ids.tv_label, !TextUtils.isEmpty(item.category));
        holder.setText(Ids.tv_label, item.category);
    }
}
