/*
 * Shows a two-column grid of users fetched page by page for a chosen region, with a header strip
 * of today's users and a horizontal region selector, and lets the viewer greet or message those
 * users. onViewCreated runs initViews to wire adapters and listeners, then loadInitialData fetches
 * user info before requesting today's users, the first grid page and, in the success callback, the
 * region list. Pull-to-refresh and the refresh event both go back through loadInitialData, while
 * load-more appends the next page. The regionCode, page and canSayHi fields carry state across
 * these callbacks, and canSayHi and todayAdapter are also read by SayHiLoginCallback.
 */
package com.welrovik.module_home.fragment;

import app.core.SessionManager;
import app.core.UserInfoManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SayHiApi;

import beans.SayHiRequest;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.fragment.BaseFragment;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.dialog.VipInterceptDialog;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;
import com.welrovik.module_home.adapter.HotAdapter;
import com.welrovik.module_home.adapter.HotRegionAdapter;
import com.welrovik.module_home.adapter.TodayAdapter;
import com.welrovik.module_home.databinding.HomeFragmentHotBinding;
import com.welrovik.module_home.databinding.HomeFragmentHotHeaderBinding;
import com.welrovik.module_home.dialog.RegionChooseDialogFragment;
import com.welrovik.module_home.dialog.SayHiDialogFragment;
import com.welrovik.module_home.utils.CenterLayoutManager;
import com.google.gson.Gson;

import event.BlockEvent;
import event.ChatRefreshEvent;
import event.SayHiEvent;

import api.HomeApi;

import homemodel.RegionItem;
import homemodel.TodayInfo;

import api.model.ListRequest;
import request.RegionsRequest;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.model.UserInfo;

import response.ApiResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import res.R;

import result.LoginResult;
import result.SayHiResult;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import toast.ToastUtils;

import util.ClickUtils;
import utils.StatusBarUtils;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Registered with ARouter under this path, and also acts as the listener that receives the
 * greeting text through onSent.
 */
@Route(path = "/home/hot/fragment", name = "Hot")
public class HotFragment extends BaseFragment<HomeFragmentHotBinding> implements SayHiDialogFragment.OnSayHiSentListener {

    /**
     * Inflated separately and attached to hotAdapter as its header view; it stays hidden until
     * loadTodayUsers receives a non-empty list.
     */
    public HomeFragmentHotHeaderBinding headerBinding;
    /**
     * Filled by loadTodayUsers, pruned by onBlockEvent, and read by onSent and SayHiLoginCallback.
     */
    public TodayAdapter todayAdapter;
    /**
     * Overwritten on every successful loadTodayUsers response and checked by SayHiLoginCallback
     * before the greeting dialog opens; it is false until the first response arrives.
     */
    public boolean canSayHi;

    public HotAdapter hotAdapter;
    public HotRegionAdapter regionAdapter;
    /**
     * One-based page of the grid: onRefresh sets it back to 1 and onLoadMore increments it before
     * requesting.
     */
    public int page = 1;

    /**
     * Region filter sent with every grid request; it changes in loadInitialData from the session
     * user and in onRegionSelected after a successful user check.
     */
    public String regionCode = "";

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public HomeFragmentHotBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeFragmentHotBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because loadInitialData reads hotAdapter and its callbacks use
        // the adapters and header that initViews creates.
        initViews();
        loadInitialData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiEvent(SayHiEvent event) {
        // Skips events that arrive before initViews has created the adapter.
        if (hotAdapter == null) {
            return;
        }

        // Every matching entry is updated, not only the first, by comparing the event's userId
        // with each user's nickname; the payload makes RecyclerView deliver a partial change
        // instead of a full rebind.
        for (int i = 0; i < hotAdapter.getData().size(); i++) {
            UserInfo user = hotAdapter.getData().get(i);
            if (event.userId.equals(user.getNickname())) {
                user.setVip(true);
                hotAdapter.notifyItemChanged(i + 1 /* 考虑到有头布局，加1 */, "sayHi");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(ChatRefreshEvent event) {
        // autoRefresh fires the onRefresh listener from initViews, which resets page and reloads
        // everything.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent msg) {
        if (todayAdapter != null) {
            // An iterator is used so entries can be removed while walking the list; the full
            // notify afterwards covers removals at any positions.
            Iterator<UserInfo> iterator = todayAdapter.getData().iterator();
            while (iterator.hasNext()) {
                UserInfo user = iterator.next();
                if (msg.userId.equals(user.getNickname())) {
                    iterator.remove();
                }
            }
            todayAdapter.notifyDataSetChanged();
        }

        if (hotAdapter != null) {
            Iterator<UserInfo> iterator = hotAdapter.getData().iterator();
            while (iterator.hasNext()) {
                UserInfo user = iterator.next();
                if (msg.userId.equals(user.getNickname())) {
                    iterator.remove();
                }
            }
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSent(String content) {
        // Opens a chat with each today user that has a non-empty signature, using the dialog text
        // and source "1", then reloads today's users so canSayHi and the header come from a fresh
        // response.
        for (UserInfo user : todayAdapter.getData()) {
            if (user != null && !TextUtils.isEmpty(user.getSignature())) {
                sendChatMessage(user, content, "1");
            }
        }
        loadTodayUsers();
    }

    private void initViews() {
        StatusBarUtils.applyStatusBarPadding(getActivity(), binding.statusBarView);
        binding.recyclerViewRegion.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // 设置适配器
        regionAdapter = new HotRegionAdapter();
        binding.recyclerViewRegion.setAdapter(regionAdapter);
        // 点击区域项，切换区域
        regionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is used for scrolling the strip and the code is compared with
            // regionCode.
            onRegionSelected(position, regionAdapter.getItem(position).getCode());
        });

        binding.ivRegionChoose.setOnClickListener(this::showRegionChooser);

        // Tapping the empty view retries the whole initial load.
        binding.emptyView.setOnClickStatusListener((v, status) -> loadInitialData());

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // loadInitialData always requests page 1 itself, so resetting page here only keeps
                // later load-more requests in step.
                page = 1;
                loadInitialData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                loadHotUsers(page);
            }
        });

        binding.rvHot.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        hotAdapter = new HotAdapter();
        binding.rvHot.setAdapter(hotAdapter);

        // Grid taps open the user detail screen, passing the nickname as userStringId.
        hotAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            UserInfo user = hotAdapter.getItem(i);
            ARouter.getInstance().build("/user/detail/activity").withString("userStringId", user.getNickname()).navigation(getActivity());
        });

        // Only clicks on these two child views reach onHotItemChildClick.
        hotAdapter.addChildClickViewIds(R.id.iv_hi, R.id.iv_msg);
        hotAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onHotItemChildClick(baseQuickAdapter, view, i));
        // Inflated without a parent because the adapter attaches it as a header view.
        headerBinding = HomeFragmentHotHeaderBinding.inflate(getLayoutInflater(), null, false);
        hotAdapter.addHeaderView(headerBinding.getRoot());
        headerBinding.getRoot().setVisibility(View.GONE);
        headerBinding.rvToday.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        todayAdapter = new TodayAdapter();
        headerBinding.rvToday.setAdapter(todayAdapter);
        // The fixed greeting item in the header goes through a user-info check in
        // SayHiLoginCallback instead of greeting directly.
        headerBinding.itemTodayBinding.getRoot().setOnClickListener(this::onSayHiHeaderClick);
        todayAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onTodayItemClick(baseQuickAdapter, view, i));
    }

    private void loadInitialData() {
        // The loading state is shown only over an empty grid, so a refresh on top of existing data
        // keeps the list visible.
        if (hotAdapter.getData().size() == 0) {
            binding.emptyView.showLoading();
        }
        // User info is fetched first so that regionCode is settled before the grid is requested
        // with it.
        UserInfoManager.getInstance().fetchUserInfoWithOwner(this, new UserInfoManager.UserInfoCallback() {
            @Override
            public void onSuccess(LoginResult result) {
                // Only a non-success result takes the region from the session user; a success
                // keeps the current regionCode, and any exception while reading the session falls
                // back to an empty region.
                if (!result.success) {
                    try {
                        regionCode = SessionManager.getInstance().getUser().getRegion();
                    } catch (Exception e) {
                        regionCode = "";
                        e.printStackTrace();
                    }
                }
                loadTodayUsers();
                loadHotUsers(1);
                loadRegions();
            }

            @Override
            public void onFailure(int code) {
                // On failure the region always comes from the session user and loadRegions is not
                // called, so the region strip stays empty until a later load succeeds.
                try {
                    regionCode = SessionManager.getInstance().getUser().getRegion();
                } catch (Exception e) {
                    regionCode = "";
                    e.printStackTrace();
                }
                loadTodayUsers();
                loadHotUsers(1);
            }
        });
    }

    private void loadTodayUsers() {
        HomeApi.getTodayInfo(this, new DefaultCallback<ApiResponse<TodayInfo>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<TodayInfo>> response) {
                super.onSuccess(response);
                // canSayHi is updated even when the returned user list is empty.
                canSayHi = response.body().getData().isCanSayHi();
                List<UserInfo> users = response.body().getData().getUsers();
                // On a null or empty list the adapter keeps its previous items, but the whole
                // header is hidden.
                if (users != null && users.size() > 0) {
                    todayAdapter.setList(response.body().getData().getUsers());
                    headerBinding.getRoot().setVisibility(View.VISIBLE);
                } else {
                    headerBinding.getRoot().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                headerBinding.getRoot().setVisibility(View.GONE);
            }
        });
    }

    private void loadHotUsers(int pageIndex) {
        if (hotAdapter.getData().size() == 0) {
            binding.emptyView.showLoading();
        }
        // Each page asks for 30 users filtered by the current regionCode.
        HomeApi.getHotUsers(this, new ListRequest(pageIndex, 30, regionCode), new DefaultCallback<ApiResponse<List<UserInfo>>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<List<UserInfo>>> response) {
                super.onSuccess(response);
                // Page 1 replaces the list and clears any earlier no-more-data state; later pages
                // append.
                if (pageIndex == 1) {
                    binding.smartRefreshLayout.resetNoMoreData();
                    hotAdapter.setList(response.body().getData());
                } else {
                    hotAdapter.addData(response.body().getData());

                }
                // An empty page ends paging: if page 3 returns 0 items, load-more stays disabled
                // until the next page-1 load calls resetNoMoreData.
                if (response.body().getData().size() == 0) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Picks between the no-data state and hiding the empty view, based on the grid
                // after the update.
                showStatus(false);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                showStatus(true);
            }

            @Override
            public void onFinish() {
                // Stops both the refresh and the load-more indicators, whichever one started the
                // request.
                super.onFinish();
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void sendChatMessage(UserInfo user, String content, String source) {
        // Null or empty content falls back to the default greeting string, which is why sayHi can
        // pass null.
        String msg = TextUtils.isEmpty(content) ? getString(R.string.home_dialog_say_hi_content_default) : content;
        // The chat service is resolved through ARouter; if none is returned, no chat is opened.
        ChatService chatService = (ChatService) ARouter.getInstance().build("/chat/service").navigation(getContext());
        if (null != chatService) {
            // The last argument is passed through as the source: "1" from onSent, or the greeting
            // from the sayHi response.
            chatService.openChat(getContext(), user.getSignature(), user.getAlias(), msg, source);
        }
    }

    // 区域列表只加载一次，第一项固定为“全部”
    private void loadRegions() {
        // The adapter's own contents serve as the loaded flag, so later refreshes keep the first
        // region list.
        if (regionAdapter.getData().size() > 0) {
            return;
        }

        HomeApi.getRegions(this, new RegionsRequest(Locale.getDefault().getLanguage()), new DefaultCallback<ApiResponse<List<RegionItem>>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<List<RegionItem>>> response) {
                super.onSuccess(response);
                List<RegionItem> data = response.body().getData();
                // The prepended entry has an empty code and no icon.
                RegionItem regionItem = new RegionItem();
                regionItem.setName(getString(R.string.home_dialog_region_item_all));
                regionItem.setCode("");
                regionItem.setIconUrl(null);
                data.add(0, regionItem);
                regionAdapter.setList(data);
                // Selects and scrolls to the first item whose code equals regionCode; if none
                // matches, regionCode is still marked selected but the strip does not scroll.
                for (int i = 0; i < regionAdapter.getData().size(); i++) {
                    if (regionAdapter.getData().get(i).getCode().equals(regionCode)) {
                        regionAdapter.setSelectedRegion(regionAdapter.getData().get(i).getCode());
                        binding.recyclerViewRegion.smoothScrollToPosition(i);
                        return;
                    }
                }
                regionAdapter.setSelectedRegion(regionCode);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
            }
        });
    }

    private void sayHi(UserInfo user) {
        // The target is identified by nickname, and the same value is posted in SayHiEvent so
        // onSayHiEvent can find the matching grid entries.
        SayHiApi.send(this, new SayHiRequest(user.getNickname()), new DefaultCallback<ApiResponse<SayHiResult>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<SayHiResult>> response) {
                super.onSuccess(response);

                ToastUtils.success(HotFragment.this.getContext(), getString(R.string.home_say_hi_success_prompt)).show();
                // This fragment receives the event too and updates the matching grid users.
                EventBus.getDefault().post(new SayHiEvent(user.getNickname()));
                if (response.body().getData() != null) {
                    // Passing null content makes sendChatMessage use the default greeting string,
                    // with the response greeting as the source argument.
                    sendChatMessage(user, null, response.body().getData().getGreeting());
                }
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
                // Code 14 opens the intercept dialog, code 27 posts the same event as a success
                // but shows no toast, and any other code shows the generic failure toast.
                if (code == 14) {
                    VipInterceptDialog dialog = VipInterceptDialog.newInstance();

                    dialog.setTitle(getResources().getString(R.string.five_say_hello_to_recharge));
                    dialog.setListener(new VipInterceptDialog.OnVipInterceptListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            ARouter.getInstance().build("/user/login/vip/activity").navigation(HotFragment.this.getContext());
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getChildFragmentManager(), "vipInterceptDialog");
                } else if (code == 27) {
                    EventBus.getDefault().post(new SayHiEvent(user.getNickname()));
                } else {
                    ToastUtils.error(HotFragment.this.getContext(), getString(R.string.home_dialog_say_hi_failure_prompt)).show();
                }
            }
        });
    }

    private void onHotItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        UserInfo user = hotAdapter.getData().get(position);
        if (view.getId() == R.id.iv_hi) {
            sayHi(user);
        } else if (view.getId() == R.id.iv_msg) {
            // The message button serialises the whole user to JSON with Gson and passes it as an
            // extra to the chat screen.
            ARouter.getInstance().build("/chat/social_contact/activity").withString("jump_into_chat_act", new Gson().toJson(user)).navigation(getContext());
        }
    }

    private void showRegionChooser(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // The dialog gets the current code and the same list the strip shows, including the
        // prepended entry, and reports a choice back through onRegionSelected.
        RegionChooseDialogFragment.showDialog(getChildFragmentManager(), regionCode, regionAdapter.getData(), HotFragment.this::onRegionSelected);
    }

    public void onRegionSelected(int position, String code) {
        // Picking the current region does nothing; a different one is applied only after a
        // successful user check, otherwise the VIP login screen opens.
        if (!regionCode.equals(code)) {
            UserInfoManager.getInstance().fetchUserInfoWithOwner(this, new UserInfoManager.UserInfoCallback() {
                @Override
                public void onSuccess(LoginResult result) {
                    if (result.success) {
                        regionCode = code;
                        regionAdapter.setSelectedRegion(regionCode);
                        binding.recyclerViewRegion.smoothScrollToPosition(position);
                        // autoRefresh goes through onRefresh, so the new regionCode is used for
                        // page 1.
                        binding.smartRefreshLayout.autoRefresh();
                    } else {
                        ARouter.getInstance().build("/user/login/vip/activity").navigation(getActivity());
                    }
                }

                @Override
                public void onFailure(int code) {
                    ARouter.getInstance().build("/user/login/vip/activity").navigation(getActivity());
                }
            });
        }
    }

    private void showStatus(boolean failed) {
        // The error state needs both a failed request and an empty grid, so items already shown
        // stay visible after a failed load-more.
        if (failed && hotAdapter.getData().size() == 0) {
            binding.emptyView.showError();
        } else if (hotAdapter.getData().size() == 0) {
            binding.emptyView.showNoData();
        } else {
            binding.emptyView.hide();
        }
    }

    private void onSayHiHeaderClick(View view) {
        // The callback receives this fragment so it can read canSayHi and todayAdapter once the
        // check finishes.
        UserInfoManager.getInstance().fetchUserInfoWithOwner(this, new SayHiLoginCallback(this));
    }

    private void onTodayItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Uses the same route and userStringId extra as a grid item tap.
        UserInfo item = todayAdapter.getItem(position);
        ARouter.getInstance().build("/user/detail/activity").withString("userStringId", item.getNickname()).navigation(getActivity());
    }
}
