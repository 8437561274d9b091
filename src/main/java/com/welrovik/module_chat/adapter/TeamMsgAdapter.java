/*
 * Shows team messages as cards with a relative time, an optional image, HTML title and content,
 * and a details link. Each view is hidden when its backing field is empty. The link shows only
 * when teamId is set. A tap passes teamId as the URL to WebLauncher, with the third argument true
 * only when type equals "external".
 */
package com.welrovik.module_chat.adapter;

import app.core.ImageLoader;
import app.core.WebLauncher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_chat.databinding.ChatItemTeamMsgBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import bean.TeamMsgItem;

import res.R;

public class TeamMsgAdapter extends BaseQuickAdapter<TeamMsgItem, BaseViewHolder> {
    public TeamMsgAdapter() {
        super(R.layout.chat_item_team_msg);
    }

    public static String formatTime(String pattern, long time) {
        // A new formatter is built per call, so no formatter state is shared between calls; the
        // default locale and time zone apply.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(time));
    }

    public static String formatRelativeTime(Context context, long time) {
        long now = new Date().getTime();
        // Buckets by elapsed milliseconds, not calendar days. A message stamped 23:00 yesterday
        // and viewed at 09:00 is 10 hours old, so it gets the Today label. At 30 or exactly 48
        // hours old it gets Yesterday; past 48 hours it gets the full date. A future timestamp
        // gives a negative diff and also Today.
        long diff = now - time;

        long oneDayInMillis = 24L * 60L * 60L * 1000L;
        if (diff < oneDayInMillis) {
            // Within a day
            return context.getString(R.string.Today_time, formatTime("HH:mm", time));
        } else if (diff <= 2 * oneDayInMillis) {
            // Within two days
            return context.getString(R.string.Yesterday_time, formatTime("HH:mm", time));
        } else {
            // More than two days ago
            return formatTime("yyyy-MM-dd HH:mm", time);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeamMsgItem item) {
        ChatItemTeamMsgBinding binding = ChatItemTeamMsgBinding.bind(helper.itemView);
        helper.setText(R.id.tv_time, formatRelativeTime(getContext(), item.timestamp));

        ImageLoader.withAppContext(getContext()).load(item.imageUrl).into(binding.msgImage);

        // The second argument true is passed to setHtmlText for both the title and the content.
        binding.titleText.setHtmlText(item.title, true);
        binding.contentText.setHtmlText(item.content, true);

        // The listener is reset on every bind, so a recycled card opens the teamId of its current
        // item.
        binding.viewDetailsText.setOnClickListener(v -> openTeamMessage(item, v));

        binding.viewDetailsText.setText(item.linkText);


        // 根据字段值控制视图可见性
        binding.msgImage.setVisibility(TextUtils.isEmpty(item.imageUrl) ? View.GONE : View.VISIBLE);
        binding.titleText.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
        binding.contentText.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        // The link's visibility depends on teamId rather than linkText, because teamId is the
        // value openTeamMessage opens.
        binding.viewDetailsText.setVisibility(TextUtils.isEmpty(item.teamId) ? View.GONE : View.VISIBLE);

    }


    private void openTeamMessage(TeamMsgItem item, View v) {
        String url = item.teamId;
        WebLauncher.openWebPage(getContext(), url, TextUtils.equals("external", item.type));
    }
}
