/*
 * Pages system notices from the backend into a list. loadPage is the single entry point for the
 * first load, pull to refresh and load more, and page records the last page that succeeded. One
 * callback decides whether to replace or append, whether more can load, and which status the
 * loading view shows.
 */
package com.welrovik.module_user.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_user.adapter.SystemNotifyAdapter;
import com.welrovik.module_user.databinding.UserActivitySystemNotificationBinding;

import api.model.GoodsRequest;
import app.api3.ApiRequests;
import app.model.EntryPage;
import app.route.UserRoutes;
import response.ApiResponse;
import retrofit2.Response;

/**
 * System notices, 20 a page: pull to refresh, load more while full pages arrive.
 */
@Route(path = UserRoutes.USER_SYSTEM_NOTIFY_ACTIVITY_PATH, name = "System Notify")
public class SystemNotificationActivity extends BaseActivity<UserActivitySystemNotificationBinding> {

    public static final int PAGE_SIZE = 20;

    public SystemNotifyAdapter adapter;
    /**
     * The last page number a request succeeded for. Load more asks for the page after it, so a
     * failed load more retries the same page.
     */
    public int page = 1;

    @Override
    public UserActivitySystemNotificationBinding createBinding() {
        return UserActivitySystemNotificationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SystemNotifyAdapter();
        binding.notifyList.setLayoutManager(new LinearLayoutManager(this));
        binding.notifyList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(layout -> loadPage(1));
        binding.refreshLayout.setOnLoadMoreListener(layout -> loadPage(page + 1));
        binding.loadingView.showLoading();
        loadPage(1);
    }

    public final void loadPage(int pageNumber) {
        ApiRequests.fetchSystemNotices(this, new GoodsRequest(pageNumber, PAGE_SIZE), new DefaultCallback<ApiResponse<EntryPage>>() {
            @Override
            public void onSuccess(Response<ApiResponse<EntryPage>> response) {
                super.onSuccess(response);
                EntryPage data = response.body() == null ? null : response.body().getData();
                // Set on every success, even when the body carries no entries.
                page = pageNumber;
                if (data != null && data.entries != null) {
                    if (pageNumber == 1) {
                        adapter.setList(data.entries);
                    } else {
                        adapter.addData(data.entries);
                    }
                    // Load more stays on only after a full page: 20 entries enable it, while 7
                    // disable it.
                    binding.refreshLayout.setEnableLoadMore(data.entries.size() >= PAGE_SIZE);
                }
                // Decided from the adapter's whole list, so an empty later page leaves the
                // existing notices shown.
                if (adapter.getData().isEmpty()) {
                    binding.loadingView.showNoData();
                } else {
                    binding.loadingView.hide();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // An error replaces the view only when nothing is listed. Otherwise the loaded
                // notices stay.
                if (adapter.getData().isEmpty()) {
                    binding.loadingView.showError();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped after success and failure alike, whichever gesture
                // started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        });
    }
}
