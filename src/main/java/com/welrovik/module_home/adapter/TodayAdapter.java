/*
 * Binds UserInfo rows into home_item_today, showing the avatar from getIntro() with the avatar
 * placeholder and then the name. The text color and avatar background are set to fixed values on
 * every bind, so a recycled view never keeps different colors.
 */
package com.welrovik.module_home.adapter;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;
import app.model.UserInfo;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_home.databinding.HomeItemTodayBinding;

import org.jetbrains.annotations.NotNull;

import res.R;

public class TodayAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public TodayAdapter() {
        super(R.layout.home_item_today);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserInfo item) {
        HomeItemTodayBinding binding = HomeItemTodayBinding.bind(helper.itemView);
        // 加载头像
        ImageLoader.withAppContext(getContext()).load(item.getIntro()).apply(PlaceholderOptions.getAvatarPlaceholder()).into(binding.ivAvatar);
        // 名字
        binding.tvName.setText(item.getName());
        // 设置颜色
        binding.tvName.setTextColor(Color.BLACK);
        binding.ivAvatar.setBackgroundColor(Color.TRANSPARENT);
    }
}
