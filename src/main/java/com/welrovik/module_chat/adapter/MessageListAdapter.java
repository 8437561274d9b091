/*
 * Renders the recent-conversation list, where each RecentContactItem pairs a user with an IM
 * RecentContact. A row shows the avatar, a presence dot, the name, a subscription badge, a message
 * digest from ChatNotifyUtils, the time and an unread badge. applyMessageColor then colours the
 * digest: grey by default, red for images and certain attachment kinds. getDataCount exposes
 * BaseQuickAdapter's data-row count, which excludes header and footer rows.
 */
package com.welrovik.module_chat.adapter;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;
import app.core.SessionManager;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.MyApplication;
import com.welrovik.module_base.adapter.BaseViewHolderEx;
import com.welrovik.module_chat.databinding.ChatItemMessageListBinding;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import chat.attachment.CallAttachment;
import chat.attachment.LocationAttachment;
import chat.attachment.PictureScoreAttachment;

import org.jetbrains.annotations.NotNull;

import app.chat.ChatNotifyUtils;

import entity.RecentContactItem;

import app.media.DateFormatter;

import res.R;

public class MessageListAdapter extends BaseQuickAdapter<RecentContactItem, BaseViewHolderEx> {

    public MessageListAdapter() {
        super(R.layout.chat_item_message_list);

    }

    public int getDataCount() {
        return super.getDefItemCount();
    }

    @Override
    public void convert(@NotNull BaseViewHolderEx helper, RecentContactItem item) {

        ChatItemMessageListBinding binding = ChatItemMessageListBinding.bind(helper.rootView);

        // The avatar URL is taken from getIntro, and the placeholder is chosen by passing
        // getAddress to getGenderAvatarPlaceholder.
        ImageLoader.withView(binding.avatar).load(item.userInfo.getIntro()).apply(PlaceholderOptions.getGenderAvatarPlaceholder(item.userInfo.getAddress())).into(binding.avatar);

        // Inactive users hide the dot entirely. Active users show it with the busy shape when
        // admin is true, and the online shape otherwise.
        if (item.userInfo.active) {
            binding.online.setVisibility(View.VISIBLE);
            if (item.userInfo.admin) {
                binding.online.setBackgroundResource(R.drawable.chat_shape_busy);
            } else {
                binding.online.setBackgroundResource(R.drawable.chat_shape_online);
            }
        } else {
            binding.online.setVisibility(View.GONE);
        }
        binding.name.setText(item.userInfo.getName());
        binding.vip.setVisibility(item.userInfo.isSubscribed() ? View.VISIBLE : View.GONE);

        binding.content.setText(ChatNotifyUtils.getMessageDigest(
                item.recentContact.getMsgType(),
                item.recentContact.getAttachment(),
                item.recentContact.getContent()
        ));

        // Runs after the digest text is set. It always resets the colour first, so a recycled row
        // never keeps red from another contact.
        applyMessageColor(item, binding.content);

        binding.time.setText(DateFormatter.formatTimestamp(item.recentContact.getTime(), true));

        int unreadNum = item.recentContact.getUnreadCount();
        // Hiding the badge with INVISIBLE rather than GONE keeps the row layout stable. Counts are
        // capped: 150 shows "99+", 7 shows "7", and 0 sets "0" but stays hidden.
        binding.unreadNum.setVisibility(unreadNum <= 0 ? View.INVISIBLE : View.VISIBLE);
        binding.unreadNum.setText(unreadNum > 99 ? "99+" : unreadNum + "");
    }




    public void applyMessageColor(RecentContactItem item, TextView view) {
        MyApplication app = MyApplication.getInstance();
        // Grey is applied up front, so every path that returns without setting a colour leaves the
        // digest grey.
        view.setTextColor(ContextCompat.getColor(app, R.color.color_b4b4b4));
        // Image messages turn red without inspecting the attachment.
        if (item.recentContact.getMsgType() == MsgTypeEnum.image) {
            view.setTextColor(ContextCompat.getColor(app, R.color.color_ea655e));
            return;
        }
        MsgAttachment msgAttachment = item.recentContact.getAttachment();
        if (msgAttachment instanceof CallAttachment) {
            view.setTextColor(ContextCompat.getColor(app, R.color.color_ea655e));
        } else if (msgAttachment instanceof NetCallAttachment) {
            NetCallAttachment netCallAttachment = (NetCallAttachment) msgAttachment;
            // For call attachments, status 2 or 4 is red only when the last message came from an
            // account other than the logged-in IM account. Status 5 is always red, and any other
            // status stays grey.
            if (netCallAttachment.getStatus() == 2 || netCallAttachment.getStatus() == 4) {
                RecentContact recentContact = item.recentContact;
                if (recentContact != null && !TextUtils.equals(recentContact.getFromAccount(), SessionManager.getInstance().getImAccount())) {
                    view.setTextColor(ContextCompat.getColor(app, R.color.color_ea655e));
                    return;
                }
                return;
            } else if ((((NetCallAttachment) msgAttachment).getStatus()) == 5) {
                view.setTextColor(ContextCompat.getColor(app, R.color.color_ea655e));
                return;
            } else {
                return;
            }
        } else if (msgAttachment instanceof LocationAttachment) {
            // Location and picture-score attachments are red like CallAttachment; any other
            // attachment, or none, stays grey.
            view.setTextColor(ContextCompat.getColor(app, R.color.color_ea655e));
        } else if (msgAttachment instanceof PictureScoreAttachment) {
            view.setTextColor(ContextCompat.getColor(app, R.color.color_ea655e));
        }
    }
}
