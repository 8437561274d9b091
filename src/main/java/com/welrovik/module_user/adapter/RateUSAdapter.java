/*
 * Shows a row of five rating images and marks every one from the first up to selectedIndex as
 * selected; setSelectedIndex only stores the value, so rows change when they are rebound.
 */
package com.welrovik.module_user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import res.Resources2.DrawableIds;
import res.Resources2.Ids;
import res.Resources2.LayoutIds;

public class RateUSAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * The list length sets how many rating items appear; each entry is a drawable id passed to
     * setImageResource.
     */
    public static final List<Integer> RATINGS = new ArrayList<>(Arrays.asList(
            DrawableIds.user_rate_1,
            DrawableIds.user_rate_1,
            DrawableIds.user_rate_1,
            DrawableIds.user_rate_1,
            DrawableIds.user_rate_1
    ));

    /**
     * -1 means nothing chosen: no position is at or below it, so no row starts selected.
     */
    public int selectedIndex = -1;

    public RateUSAdapter() {
        super(LayoutIds.user_item_rate_us, RATINGS);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Integer item) {
        holder.setImageResource(Ids.iv_rate, item);
        // Uses >= rather than ==: with selectedIndex 2, positions 0, 1 and 2 are selected and 3
        // and 4 are not.
        holder.itemView.setSelected(selectedIndex >= holder.getBindingAdapterPosition());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

}
