/*
 * Lists blocked users by avatar and nickname from AnnouncementResponse records, loading avatars
 * with the default avatar placeholder.
 */
package com.welrovik.module_user.adapter;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_user.databinding.UserItemRvBlockActBinding;

import data.AnnouncementResponse;

import org.jetbrains.annotations.NotNull;

import res.Resources2.LayoutIds;

public class UserBlockRVAdapter extends BaseQuickAdapter<AnnouncementResponse, BaseViewHolder> {
    /**
     * Kept for the adapter's lifetime and used for every avatar request made in convert.
     */
    public final Activity activity;

    public UserBlockRVAdapter(Activity activity) {
        super(LayoutIds.user_item_rv_block_act);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, AnnouncementResponse item) {
        UserItemRvBlockActBinding itemView = UserItemRvBlockActBinding.bind(holder.itemView);
        ImageLoader.withActivity(activity)
                .load(item.avatarUrl)
                .apply(PlaceholderOptions.getAvatarPlaceholder())
                .into(itemView.visitorHeader);
        // Set on every bind so a recycled row shows this item's nickname rather than a previous
        // one.
        itemView.blockNickname.setText(item.nickname);
    }
}
