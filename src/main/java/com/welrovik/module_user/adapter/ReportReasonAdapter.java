/*
 * Lists report reasons from the user_report_reason_list string array and keeps a single selection:
 * tapping a row stores its position and rebinds every row so only that one shows selected.
 */
package com.welrovik.module_user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_base.MyApplication;
import com.welrovik.module_user.databinding.UserItemReportReasonBinding;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import res.Resources2.ArrayIds;
import res.Resources2.LayoutIds;

public class ReportReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedIndex;

    public ReportReasonAdapter() {
        // The array is read through the application instance when the adapter is constructed, so
        // the strings come from the resources in effect at that moment.
        super(LayoutIds.user_item_report_reason, Arrays.asList(MyApplication.getInstance().getResources().getStringArray(ArrayIds.user_report_reason_list)));
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String item) {
        UserItemReportReasonBinding itemView = UserItemReportReasonBinding.bind(holder.itemView);
        // selectedIndex starts at 0, so the first reason shows as selected before any tap.
        itemView.getRoot().setSelected(selectedIndex == holder.getAdapterPosition());
        itemView.getRoot().setText(item);
        // The listener is set again on each bind and reads the holder's position at click time, so
        // a recycled holder reports the row it currently shows.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder, view));
    }

    private void onItemClicked(BaseViewHolder holder, View view) {
        setSelectedIndex(holder.getAdapterPosition());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // notifyDataSetChanged rebinds all rows, which clears the old selection as well as drawing
        // the new one.
        notifyDataSetChanged();
    }
}
