/*
 * Shows team messages in a reversed list, loading pages of PAGE_SIZE through
 * ApiRepository.fetchDetail. Each pull-to-refresh fetches the next page, and load-more is turned
 * off. pageIndex holds the shared paging state: page 1 replaces the list, later pages append to
 * it, and an empty later page turns refreshing off. A failure shows an error view, and tapping
 * that view restarts from page 1.
 */
package com.welrovik.module_chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRepository;

import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_chat.adapter.TeamMsgAdapter;
import com.welrovik.module_chat.databinding.ChatTeamMsgActivityBinding;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.view.EmptyView;

import paging.PageRequest;

import res.ResourceIds;

import team.MessageList;

import retrofit2.Response;

import response.ApiResponse;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 功能：团队消息页
 */
public class TeamMsgActivity extends BaseActivity<ChatTeamMsgActivityBinding> {

    public static final int PAGE_SIZE = 10;
    public LinearLayoutManager layoutManager;
    public TeamMsgAdapter adapter;
    /**
     * Page number for the next request. It starts at 1, rises after each page with data and after
     * page 1 even when that page is empty, and goes back to 1 only through the error view.
     */
    public int pageIndex = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, TeamMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ChatTeamMsgActivityBinding createBinding() {
        return ChatTeamMsgActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(getString(ResourceIds.StringIds.app_team,
            getString(ResourceIds.StringIds.app_name)));
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        // With reverseLayout set, item 0 sits at the bottom, so newer data stays near the bottom
        // and pulling down at the top asks for further pages.
        layoutManager = new LinearLayoutManager(TeamMsgActivity.this, RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        binding.notifyRecycler.setLayoutManager(layoutManager);
        adapter = new TeamMsgAdapter();
        binding.notifyRecycler.setAdapter(adapter);
        binding.loadingView.showLoading();
        binding.loadingView.setOnClickStatusListener(this::onEmptyStatusClick);
        loadTeamMessages();
    }

    private void onEmptyStatusClick(View v, EmptyView.EmptyStatus status) {
        // Only the error state reloads. A tap on the empty state does nothing, because page 1 has
        // already loaded with no data.
        if (status == EmptyView.EmptyStatus.error) {
            pageIndex = 1;
            loadTeamMessages();
        }
    }

    public final void loadTeamMessages() {
        ApiRepository.fetchDetail(this, new PageRequest(pageIndex, PAGE_SIZE), new DefaultCallback<ApiResponse<MessageList>>() {
            @Override
            public void onSuccess(Response<ApiResponse<MessageList>> response) {
                super.onSuccess(response);
                binding.smartRefreshLayout.finishRefresh();
                // Both the body and its data are assumed non-null; only the messages list is
                // checked for null or empty.
                MessageList data = response.body().getData();
                if (pageIndex == 1) {
                    // An empty first page shows the empty view, but setList still runs and
                    // pageIndex still advances to 2.
                    if (data.messages == null || data.messages.size() <= 0) {
                        binding.loadingView.showEmpty("", ResourceIds.CommonIds.no_team_msg);

                    } else {
                        binding.loadingView.showContent();
                    }
                    adapter.setList(data.messages);
                    // This must run before pageIndex++, because scrollToBottom acts only while
                    // pageIndex is 1.
                    scrollToBottom();
                    pageIndex++;
                } else {
                    if (data.messages == null || data.messages.size() <= 0) {
                        // An empty later page is taken as the end. Refresh is disabled and
                        // pageIndex stays put; for example, pages 1 and 2 full and page 3 empty
                        // leave pageIndex at 3.
                        binding.smartRefreshLayout.setEnableRefresh(false);
                    } else {
                        adapter.addData(data.messages);
                    }
                    binding.loadingView.showContent();
                    if (data.messages != null && data.messages.size() > 0) {
                        pageIndex++;
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
                super.onFailure(statusCode, message);
                binding.smartRefreshLayout.finishRefresh();
                // Errors replace the list with the error view on any page, including a failed
                // later page after earlier pages loaded.
                binding.loadingView.showError();
            }
        });
    }

    public final void scrollToBottom() {
        // Acts only on the first load, so appending an older page does not yank the view back to
        // the newest message.
        if (layoutManager != null && pageIndex == 1) {
            layoutManager.scrollToPositionWithOffset(0, Integer.MIN_VALUE);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadTeamMessages();
    }

}
