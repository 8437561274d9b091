/*
 * Drives the pages of an emoji picker, where each page item is a list of integers. On every bind,
 * a page builds a seven-column grid backed by a new ExpressionPagerItemRVAdapter. A tap on a grid
 * cell returns through onPagerItemClick. It turns the cell's integer into the "/delete" command, a
 * one-emoji string or nothing, and hands the result to the OnExpressionSelectedListener.
 */
package com.welrovik.module_chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_chat.databinding.ChatItemVp2ExpressionBinding;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

import res.R;

/**
 * Expression主界面中ViewPage ViewHolder中的数据适配器
 */
public class ExpressionAdapter extends BaseQuickAdapter<List<Integer>, BaseViewHolder> {

    public interface OnExpressionSelectedListener {
        void onExpressionSelected(String emoji);
    }

    /**
     * Shared by all pages and read at tap time; while null, every tap is dropped.
     */
    public OnExpressionSelectedListener listener;

    public ExpressionAdapter(@Nullable List<List<Integer>> data) {
        super(R.layout.chat_item_vp2_expression, data);
    }


    private void onPagerItemClick(ExpressionPagerItemRVAdapter pagerItemRVAdapter,
                                  BaseQuickAdapter adapter1,
                                  View view,
                                  int position) {
        if (listener != null) {
            // Values follow the pager item adapter's scheme: -1 is the delete key, 0 an empty
            // filler cell, and positive values are code points.
            int codePoint = pagerItemRVAdapter.getItem(position);
            if (codePoint == -1) {
                listener.onExpressionSelected("/delete");
            } else if (codePoint > 0) {
                // Character.toChars returns a surrogate pair for code points above 0xFFFF, so
                // 0x1F600 becomes a two-char String. Values of 0 or below -1 send nothing.
                listener.onExpressionSelected(new String(Character.toChars(codePoint)));
            }
        }

    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, List<Integer> item) {
        ChatItemVp2ExpressionBinding binding = ChatItemVp2ExpressionBinding.bind(helper.itemView);
        // A new layout manager and adapter are created on every bind, so a recycled page never
        // keeps the previous page's codes or click handler.
        GridLayoutManager manager = new GridLayoutManager(this.getContext(), 7);
        binding.expression.setLayoutManager(manager);
        ExpressionPagerItemRVAdapter pagerItemRVAdapter
                = new ExpressionPagerItemRVAdapter(item);
        binding.expression.setAdapter(pagerItemRVAdapter);
        pagerItemRVAdapter.setOnItemClickListener((adapter1, view, position) -> onPagerItemClick(pagerItemRVAdapter, adapter1, view, position));
    }

    public void setListener(OnExpressionSelectedListener listener) {
        this.listener = listener;
    }
}
