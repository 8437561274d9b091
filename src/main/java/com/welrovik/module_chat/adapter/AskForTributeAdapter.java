/*
 * Renders MessageEvent items as rows that show a diamond amount and a present image. The amount
 * fills the gold_param string resource, and the image is loaded from presentUrl into ivPresent.
 */
package com.welrovik.module_chat.adapter;

import app.core.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_chat.databinding.ChatItemAskForTributeBinding;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

import model.MessageEvent;

import res.R;

public class AskForTributeAdapter extends BaseQuickAdapter<MessageEvent, BaseViewHolder> {
    public AskForTributeAdapter(@Nullable List<MessageEvent> data) {
        super(R.layout.chat_item_ask_for_tribute,data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MessageEvent item) {
        ChatItemAskForTributeBinding binding= ChatItemAskForTributeBinding.bind(helper.itemView);
        // item.diamonds + "" turns the number into a String argument for the format, so 50 is
        // passed as "50".
        binding.tvDiamond.setText(getContext().getString(R.string.gold_param,item.diamonds+""));
        ImageLoader.withView(binding.ivPresent).load(item.presentUrl).
                into(binding.ivPresent);
    }
}
