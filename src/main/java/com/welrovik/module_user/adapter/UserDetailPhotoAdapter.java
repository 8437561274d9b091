/*
 * Shows a user's photo covers, where what a viewer sees depends on UserInfoManager.isAvailable():
 * when it is false position 0 loads with the normal cover options and every later position gets
 * the locked options plus a visible vipLayout. Each bound row is tagged with its position, and
 * when the row is attached its cover ImageView is registered under that position with
 * ImageViewRegistry, linking image views to list indexes.
 */
package com.welrovik.module_user.adapter;

import app.core.ImageLoader;
import app.core.UserInfoManager;
import app.imagebrowser.ImageViewProvider;
import placeholder.ImagePlaceholders;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_user.databinding.UserItemUserDetailPhotoBinding;

import org.jetbrains.annotations.NotNull;

import app.model.AccountInfo;

import res.Resources2.Ids;
import res.Resources2.LayoutIds;

public class UserDetailPhotoAdapter extends BaseQuickAdapter<AccountInfo, BaseViewHolder> {
    public UserDetailPhotoAdapter() {
        super(LayoutIds.user_item_user_detail_photo);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, AccountInfo item) {
        UserItemUserDetailPhotoBinding itemView = UserItemUserDetailPhotoBinding.bind(holder.itemView);

        // Set here because onViewAttachedToWindow reads this tag back as an Integer to register
        // the cover view.
        holder.itemView.setTag(holder.getAdapterPosition());
        if (!UserInfoManager.getInstance().isAvailable()) {
            // Position 0 stays unlocked: with three photos and isAvailable false, photo 0 shows
            // normally and photos 1 and 2 are locked.
            if (holder.getAdapterPosition() > 0) {
                ImageLoader.withAppContext(getContext())
                        .load(item.getAvatarUrl())
                        .apply(ImagePlaceholders.getLockedCoverOptions())
                        .into(itemView.coverImage);
                itemView.vipLayout.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.withAppContext(getContext())
                        .load(item.getAvatarUrl())
                        .apply(ImagePlaceholders.getCoverOptions())
                        .into(itemView.coverImage);
                itemView.vipLayout.setVisibility(View.GONE);
            }
        } else {
            ImageLoader.withAppContext(getContext())
                    .load(item.getAvatarUrl())
                    .apply(ImagePlaceholders.getCoverOptions())
                    .into(itemView.coverImage);
            // Every branch sets vipLayout's visibility, because a recycled row may still carry
            // VISIBLE from a locked bind.
            itemView.vipLayout.setVisibility(View.GONE);
        }

    }

    // 按位置登记封面图，位置取自绑定时设置的 tag
    @Override
    public void onViewAttachedToWindow(@NotNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // iv_cover is found by id rather than through the binding, and the cast expects that view
        // to be an ImageView.
        ImageViewProvider.ImageViewRegistry.register((Integer) holder.itemView.getTag(), (ImageView) holder.itemView.findViewById(Ids.iv_cover));
    }
}
