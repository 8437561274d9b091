/*
 * Binds AnswerItem objects into chat_item_answer rows, showing only each item's content text.
 * BaseQuickAdapter calls convert for each row as it becomes visible.
 */
package com.welrovik.module_chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_chat.databinding.ChatItemAnswerBinding;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

import entity.AnswerItem;

import res.R;

public class AnswerAdapter extends BaseQuickAdapter<AnswerItem, BaseViewHolder> {
    public AnswerAdapter(@Nullable List<AnswerItem> data) {
        super(R.layout.chat_item_answer,data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, AnswerItem item) {
        ChatItemAnswerBinding binding= ChatItemAnswerBinding.bind(helper.itemView);
        binding.tvAnswer.setText(item.content);

    }
}
