/*
 * Lists users who visited the current user, and what a tap does depends on VIP status. On every
 * onStart the user's info is fetched, and the visitor list reloads only when the VIP state is
 * first known or has changed; mode tracks that state. Each load builds a new adapter. VIP users
 * open a visitor's detail page, while others are sent to the VIP purchase screen. The video icon
 * hands the visitor to the chat service with the video call type.
 */
package com.welrovik.module_user.activity;

import app.rtc.CallLauncher;
import app.core.UserInfoManager;
import app.api3.ApiRequests;
import app.model.UserInfo;
import router.RouterHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;
import com.welrovik.module_common.view.EmptyView;
import com.welrovik.module_user.adapter.VisitorsAdapter;
import com.welrovik.module_user.databinding.UserActivityVisitorsBinding;

import java.util.List;

import response.ApiResponse;

import retrofit2.Response;

import result.LoginResult;

import res.Resources2;

public class VisitorsActivity extends BaseActivity<UserActivityVisitorsBinding> {
    // 会员状态 -1:未知; 0:非会员; 1:会员
    public int mode = -1;

    public static void start(Context context) {
        // Starts the screen with no extras.
        Intent intent = new Intent(context, VisitorsActivity.class);
        context.startActivity(intent);
    }

    /***
     * 创建视图绑定
     */
    @Override
    public UserActivityVisitorsBinding createBinding() {
        return UserActivityVisitorsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuperActionBar().setTitle(getResources().getString(Resources2.StringIds.user_Visitors));
        getSuperActionBar().setActionBarLineHeight(3);
        // Resetting mode to -1 forces checkVisitorUpdate to reload the list even if VIP status is
        // unchanged.
        binding.emptyView.setOnClickStatusListener((view, status) -> {
            if (status == EmptyView.EmptyStatus.error) {
                binding.emptyView.showLoading();
                mode = -1;
                checkVisitorUpdate();
            }
        });
        // Loading stays until a visitor response or a failed user-info fetch replaces it.
        binding.emptyView.showLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to the screen. For example, after buying VIP elsewhere, mode goes
        // from 0 to 1 and the list reloads with the VIP flag.
        checkVisitorUpdate();
    }

    public final void loadVisitors() {
        ApiRequests.fetchVisitors(this, new DefaultCallback<ApiResponse<List<UserInfo>>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<List<UserInfo>>> response) {
                super.onSuccess(response);
                List<UserInfo> data = response.body().getData();
                // Rendering happens before the status check, so a null list still reaches the
                // adapter.
                renderList(data);
                // A null list from the server is treated as empty.
                if (data != null && data.size() > 0) {
                    binding.emptyView.showContent();
                } else {
                    binding.emptyView.showEmpty();
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                super.onFailure(error, msg);
                binding.emptyView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public final void checkVisitorUpdate() {
        UserInfoManager.getInstance().fetchUserInfoWithOwner(
                this, new UserInfoManager.UserInfoCallback() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Example: mode 0 and isVip true give nowMode 1, so the list reloads; a later
                // check with isVip still true skips the request. mode is assigned right after the
                // request is sent, so renderList reads the new value when the response arrives.
                int nowMode = loginResult.isVip ? 1 : 0;
                if (mode == -1 || mode != nowMode) {
                    loadVisitors();
                }
                mode = nowMode;
            }

            @Override
            public void onFailure(int error) {
                // mode keeps its last value here, which is why the retry handler resets it.
                binding.emptyView.showError();
            }
        });
    }

    public final void renderList(List<UserInfo> visitorsList) {
        // Both upsell views are hidden whenever a list renders.
        binding.tvUnlockVip.setVisibility(View.GONE);
        binding.tvVisitorHint.setVisibility(View.GONE);
        // The VIP flag is fixed when the adapter is built, so a status change needs a new adapter,
        // and each loadVisitors response provides one.
        VisitorsAdapter visitorsAdapter =
                new VisitorsAdapter(mode == 1, visitorsList);
        binding.rvVisitor.setAdapter(visitorsAdapter);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        binding.rvVisitor.setLayoutManager(linearlayoutmanager);
        binding.rvVisitor.setPadding(0, 0, 0, 0);
        visitorsAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserInfo userInfo = visitorsAdapter.getItem(position);
            if (userInfo != null) {
                // mode is read at tap time, so non-VIP taps open the VIP purchase route.
                if (mode == 1) {
                    // The visitor's nickname is sent as the userStringId extra.
                    RouterHelper.getInstance().build("/user/detail/activity")
                            .withString("userStringId", userInfo.getNickname())
                            .navigation(this);
                } else {
                    // 非会员跳转到VIP充值
                    RouterHelper.getInstance().build("/user/login/vip/activity").navigation(this);
                }
            }
        });
        // Registering this child id lets the child click listener below receive taps on the video
        // icon.
        visitorsAdapter.addChildClickViewIds(Resources2.Ids.iv_video);
        visitorsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserInfo userInfo = visitorsAdapter.getItem(position);
            if (null == userInfo) return;
            if (view.getId() == Resources2.Ids.iv_video) {
                // The chat service is looked up through the router on each tap; a null result
                // makes the tap do nothing.
                ChatService service = (ChatService) RouterHelper.getInstance()
                        .build("/chat/service").navigation(VisitorsActivity.this);
                if (service != null) {
                    service.observeMessages(VisitorsActivity.this, VisitorsActivity.this, userInfo, CallLauncher.TYPE_VIDEO);
                }
            }
        });
    }
}
