/*
 * Draws one grid cell per integer on a single emoji page. A value of -1 shows the delete icon as
 * background with no text, 0 leaves the cell blank, and any other value is shown as the character
 * for that code point.
 */
package com.welrovik.module_chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_chat.databinding.ChatItemExpressionPagerItemRvBinding;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

import res.R;

/**
 * Expression主界面中ViewPage ViewHolder中的RecyclerView中的数据适配器
 */
public class ExpressionPagerItemRVAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ExpressionPagerItemRVAdapter(@Nullable List<Integer> data) {
        super(R.layout.chat_item_expression_pager_item_rv, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, Integer item) {
        ChatItemExpressionPagerItemRvBinding binding = ChatItemExpressionPagerItemRvBinding.bind(helper.itemView);
        // Every branch sets both the text and the background, so a recycled cell loses its old
        // content. For example, a cell that held -1 drops the delete icon when it is rebound to 0.
        if (item == -1) {
            // 删除按钮
            binding.tvEmoji.setText("");
            binding.tvEmoji.setBackgroundResource(R.drawable.chat_delete_icon);
        } else if(item == 0) {
            // 占位空位
            binding.tvEmoji.setText("");
            binding.tvEmoji.setBackgroundResource(0);
        } else {
            // 普通表情
            binding.tvEmoji.setText(new String(Character.toChars(item)));
            binding.tvEmoji.setBackgroundResource(0);
        }
    }
}
