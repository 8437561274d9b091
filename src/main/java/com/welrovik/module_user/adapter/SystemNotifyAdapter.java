/*
 * Lists system notifications with a formatted time and an HTML body whose link clicks go to
 * onHtmlLinkClicked; only the link value vip leads anywhere, opening the /user/login/vip/activity
 * route.
 */
package com.welrovik.module_user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_user.databinding.UserItemSystemNotifyBinding;

import util.TimeUtils;

import app.model.EntryItem;

import router.RouterHelper;

import res.Resources2.Ids;
import res.Resources2.LayoutIds;

public class SystemNotifyAdapter extends BaseQuickAdapter<EntryItem, BaseViewHolder> {

    public SystemNotifyAdapter() {
        super(LayoutIds.user_item_system_notify);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, EntryItem item) {
        UserItemSystemNotifyBinding itemView = UserItemSystemNotifyBinding.bind(holder.itemView);
        // The timestamp is rendered with the pattern yyyy-MM-dd HH:mm, so minutes are the smallest
        // unit shown.
        holder.setText(Ids.tv_time, TimeUtils.formatTime(item.timestamp, "yyyy-MM-dd HH:mm"));

        itemView.contentText.setHtmlText(item.title, true);
        // Replaced on every bind so the listener refers to the holder currently showing this item.
        itemView.contentText.setOnHtmlClickListener(param -> onHtmlLinkClicked(holder, param)); // 设置点击监听器
    }

    public static void onHtmlLinkClicked(BaseViewHolder holder, String content) {
        // The match ignores case, so VIP or Vip also navigates; any other value does nothing, and
        // navigation uses the row's context.
        if ("vip".equalsIgnoreCase(content)) {
            RouterHelper.getInstance().build("/user/login/vip/activity").navigation(holder.itemView.getContext());
        }
    }
}
