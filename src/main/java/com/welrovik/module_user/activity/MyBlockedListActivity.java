/*
 * Shows a server-fetched list of blocked users and lets any row be unblocked. onCreate sets the
 * title, registers with EventBus, builds the list and then starts the load. loadBlockedList moves
 * the state view from loading to empty, error or content. unblockUser removes a row locally only
 * after the server call succeeds. Both request callbacks share the adapter field, so
 * setupRecyclerView must run before either response arrives.
 */
package com.welrovik.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_user.adapter.UserBlockRVAdapter;
import com.welrovik.module_user.databinding.UserActivityBlockedListBinding;

import app.api3.ApiRequests;

import response.ApiResponse;

import data.AnnouncementResponse;
import data.LogoutRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Response;

import res.Resources2;

public class MyBlockedListActivity extends BaseActivity<UserActivityBlockedListBinding> {

    /**
     * Built in setupRecyclerView; both network callbacks read and change its data.
     */
    public UserBlockRVAdapter blockListAdapter;

    /**
     * Starts the screen with a plain intent carrying no extras; the list is always fetched fresh
     * in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyBlockedListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(getResources().getString(Resources2.StringIds.blocked_list));
        getTitleBar().setActionBarLineHeight(3);
        // register with the event bus while the screen exists
        EventBus.getDefault().register(this);
        // The adapter must exist before loading starts, because the success callback fills it.
        setupRecyclerView();
        loadBlockedList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister from the event bus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public UserActivityBlockedListBinding createBinding() {
        return UserActivityBlockedListBinding.inflate(getLayoutInflater());
    }

    public final void setupRecyclerView() {
        binding.blockList.setLayoutManager(new LinearLayoutManager(this));
        blockListAdapter = new UserBlockRVAdapter(this);
        // Registering tv_unblock as a child click view is what makes the child-click listener fire
        // for that button; taps elsewhere on a row do nothing.
        blockListAdapter.addChildClickViewIds(Resources2.Ids.tv_unblock);
        binding.blockList.setAdapter(blockListAdapter);
        blockListAdapter.setOnItemChildClickListener((adapter, view, position) -> onUnblockItemClick(adapter, view, position));
    }

    private void onUnblockItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position is the adapter position of the tapped row, so the item unblocked is the one
        // shown there.
        unblockUser(blockListAdapter.getItem(position));
    }

    public final void loadBlockedList() {
        // Loading shows first; each outcome below replaces it with empty, content or error.
        binding.stateView.showLoading();
        ApiRequests.fetchBlockedUsers(this, new DefaultCallback<ApiResponse<List<AnnouncementResponse>>>() {
            @Override
            public void onSuccess(Response<ApiResponse<List<AnnouncementResponse>>> response) {
                super.onSuccess(response);
                if (response.body() == null) {
                    binding.stateView.showEmpty();
                    return;
                }
                List<AnnouncementResponse> list = response.body().getData();
                // A missing body, a null data list and an empty list all end in the empty state,
                // and the adapter is left untouched in those cases.
                if (list == null || list.size() == 0) {
                    binding.stateView.showEmpty();
                    return;
                }
                binding.stateView.showContent();
                blockListAdapter.setList(list);
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                super.onFailure(statusCode, errorMessage);
                binding.stateView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public final void unblockUser(AnnouncementResponse item) {
        // Only the item's userId is sent to the server.
        LogoutRequest request = new LogoutRequest(item.userId);
        ApiRequests.unblockUser(this, request, new DefaultCallback<ApiResponse>() {
            @Override
            public void onSuccess(Response<ApiResponse> response) {
                super.onSuccess(response);
                // The row goes only after the server succeeds; when the last one is removed, the
                // empty state replaces the list.
                blockListAdapter.remove(item);
                if (blockListAdapter.getData().size() == 0) {
                    binding.stateView.showEmpty();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                super.onFailure(statusCode, errorMessage);
                // A failed unblock keeps the row in the adapter but switches the whole state view
                // to error.
                binding.stateView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
