package com.welrovik.module_chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_chat.databinding.ChatItemAnswerBinding;

import java.util.List;

import mc.l_2;

import org.jetbrains.annotations.NotNull;

import model.AnswerOption;

import res.R;

/**
 * List adapter that shows only the content text of each AnswerOption.
 */
public class AnswerAdapter extends BaseQuickAdapter<AnswerOption, BaseViewHolder> {
    public AnswerAdapter(@l_2 List<AnswerOption> data) {
        super(R.layout.chat_item_answer,data);
    }

    @Override
    public void I(@NotNull BaseViewHolder helper, AnswerOption item) {
        ChatItemAnswerBinding binding= ChatItemAnswerBinding.bind(helper.itemView);
        binding.tvAnswer.setText(item.content);

    }
}
