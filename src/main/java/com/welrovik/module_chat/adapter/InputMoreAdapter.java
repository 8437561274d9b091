/*
 * Lists InputMoreItem entries as icon-and-label rows in the chat_item_rv_input_more layout. The
 * constructor passes no data, so items must be supplied later through BaseQuickAdapter.
 */
package com.welrovik.module_chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_chat.databinding.ChatItemRvInputMoreBinding;

import org.jetbrains.annotations.NotNull;

import entity.InputMoreItem;

import res.R;

public class InputMoreAdapter extends BaseQuickAdapter<InputMoreItem, BaseViewHolder> {
    public InputMoreAdapter() {
        super(R.layout.chat_item_rv_input_more);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, InputMoreItem item) {
        ChatItemRvInputMoreBinding binding= ChatItemRvInputMoreBinding.bind(helper.itemView);
        binding.inputTypeIcon.setImageResource(item.iconRes);
        binding.inputTypeText.setText(item.text);
    }
}
