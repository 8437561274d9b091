/*
 * Binds video entries as cover images, loading each PageState's getSummary() result as the cover.
 * When UserInfoManager reports not available, positions after the first show the locked cover and
 * vipLayout and hide the play icon. Position 0, and every row when the user is available, shows
 * the normal cover with the play icon.
 */
package com.welrovik.module_user.adapter;

import app.core.ImageLoader;
import app.core.UserInfoManager;
import placeholder.ImagePlaceholders;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_user.databinding.UserItemUserDetailVideoBinding;

import org.jetbrains.annotations.NotNull;

import app.model.PageState;

import res.Resources2.LayoutIds;

public class UserDetailVideoAdapter extends BaseQuickAdapter<PageState, BaseViewHolder> {

    public UserDetailVideoAdapter() {
        super(LayoutIds.user_item_user_detail_video);
    }
    @Override
    public void convert(@NotNull BaseViewHolder holder, PageState item) {
        UserItemUserDetailVideoBinding binding=UserItemUserDetailVideoBinding.bind(holder.itemView);
        if (!UserInfoManager.getInstance().isAvailable()) {
            // With four videos and isAvailable false, position 0 is playable and positions 1 to 3
            // are locked; after isAvailable turns true the rows change only when rebound.
            if (holder.getAdapterPosition() > 0) {
                ImageLoader.withAppContext(getContext())
                        .load(item.getSummary())
                        .apply(ImagePlaceholders.getLockedCoverOptions())
                        .into(binding.coverImage);
                binding.vipLayout.setVisibility(View.VISIBLE);
                // The play icon and the VIP overlay are always set to opposite states, so each
                // branch sets both to undo what a recycled row last showed.
                binding.playIcon.setVisibility(View.GONE);
            } else {
                ImageLoader.withAppContext(getContext())
                        .load(item.getSummary())
                        .apply(ImagePlaceholders.getCoverOptions())
                        .into(binding.coverImage);
                binding.vipLayout.setVisibility(View.GONE);
                binding.playIcon.setVisibility(View.VISIBLE);
            }
        } else {
            ImageLoader.withAppContext(getContext())
                    .load(item.getSummary() )

                    .apply(ImagePlaceholders.getCoverOptions())
                    .into(binding.coverImage);
            binding.vipLayout.setVisibility(View.GONE);
            binding.playIcon.setVisibility(View.VISIBLE);
        }
    }
}
