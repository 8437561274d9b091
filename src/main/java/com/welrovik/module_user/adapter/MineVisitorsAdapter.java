/*
 * Shows visitor avatar URLs in user_item_visitor_mine rows, capped at three rows. The circleCrop
 * flag is read on every bind to pick which of two placeholder option sets the avatar load uses.
 */
package com.welrovik.module_user.adapter;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_user.databinding.UserItemVisitorMineBinding;

import res.Resources2.LayoutIds;

public class MineVisitorsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public boolean circleCrop;

    public MineVisitorsAdapter() {
        super(LayoutIds.user_item_visitor_mine);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String url) {
        UserItemVisitorMineBinding itemView=UserItemVisitorMineBinding.bind(holder.itemView);
        if (circleCrop) {
            ImageLoader.withAppContext(getContext())
                    .load(url)
                    .apply(PlaceholderOptions.getAvatarPlaceholder())
                    .into(itemView.ivHead);
        } else {
            ImageLoader.withAppContext(getContext())
                    .load(url)
                    .apply(PlaceholderOptions.getCircleAvatarPlaceholder())
                    .into(itemView.ivHead);
        }
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public void setCircleCrop(boolean circleCrop) {
        // Does not notify the adapter, so rows already on screen keep their old placeholder
        // options until they are rebound or the adapter is refreshed.
        this.circleCrop = circleCrop;
    }

    // 最多显示 3 个
    @Override
    public int getDefItemCount() {
        // With 5 URLs super returns 5 and this returns 3; with 2 URLs it returns 2, so only the
        // first three entries of the list are shown.
        if (super.getDefItemCount() > 3) {
            return 3;
        }
        return super.getDefItemCount();
    }
}
