/*
 * Shows the VIP purchase screen: a privilege list, a three-column package grid, a banner, and an
 * intercept dialog whose text comes from the server. onCreate wires the views, then starts three
 * independent requests. The package request can open a web page and close this screen instead of
 * showing packages. Tapping unlock sends the selected package as JSON to the payment route. Back
 * shows the intercept dialog once the status view is gone, and a payment-success or refresh event
 * closes the screen.
 */
package com.welrovik.module_user.activity;

import app.core.WebLauncher;
import app.api3.ApiRequests;
import app.model.DetailedRecord;
import app.model.MessageHolder;
import app.model.RecordPage;
import router.RouterHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_base.view.SuperActionBar;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_user.adapter.GoodBannerAdapter;
import com.welrovik.module_user.adapter.MemberPrivilegeAdapter;
import com.welrovik.module_user.adapter.VipGoodsAdapter;
import com.welrovik.module_user.databinding.UserActivityVipBinding;
import com.welrovik.module_user.dialog.DiamondInterceptDialog;
import com.welrovik.module_user.dialog.VipInterceptDialog;
import com.google.gson.Gson;

import api.model.QueryRequest;
import api.model.OrderRequest;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import response.ApiResponse;

import retrofit2.Response;

import history.HistoryRequest;

import org.greenrobot.eventbus.Subscribe;

import banner.BannerItem;

import event.ChatRefreshEvent;
import event.GooglePaySuccessEvent;

import res.Resources2;

/**
 * 会员充值页面
 */
@Route(path = "/user/login/vip/activity", name = "VIP")
public class VipActivity extends BaseActivity<UserActivityVipBinding> {
    /**
     * Holds the packages and the selected position that the unlock button reads; loadGoodsList
     * presets that position before setting the list.
     */
    public VipGoodsAdapter goodsAdapter;
    /**
     * Created in onCreate before loadVipInfo is called, because that request's callback writes the
     * dialog's HTML content.
     */
    public VipInterceptDialog interceptDialog;
    /**
     * Required route extra; it is passed to QueryRequest.enabled when loading packages, and false
     * is kept when the intent carries no such extra.
     */
    @Autowired(name = "primitive", desc = "primitive", required = true)
    public boolean primitive;

    @Override
    public boolean useSystemBars() {
        return false;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public UserActivityVipBinding createBinding() {
        return UserActivityVipBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the loads below because loadGoodsList sends primitive in its request.
        RouterHelper.getInstance().inject(this);
        getSuperActionBar().setTitleWithBack(getString(Resources2.StringIds.user_VIP), 0, new SuperActionBar.OnBackClickListener() {
            @Override
            public void onClick(View v) {
                // While the loading, empty or error view shows, there are no packages to keep the
                // user for, so back closes at once.
                if (!isStatusViewVisible()) {
                    showInterceptDialogOrFinish();
                } else {
                    finish();
                }
            }
        });
        MemberPrivilegeAdapter privilegeAdapter = new MemberPrivilegeAdapter();
        binding.rvPrivilege.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvPrivilege.setAdapter(privilegeAdapter);

        GridLayoutManager goodsLayoutManager = new GridLayoutManager(this, 3);
        binding.rvGoods.setLayoutManager(goodsLayoutManager);
        goodsAdapter = new VipGoodsAdapter();
        binding.rvGoods.setAdapter(goodsAdapter);
        interceptDialog = new VipInterceptDialog();
        // Cancel leaves the screen, while confirm only dismisses the dialog so the user stays to
        // pick a package.
        interceptDialog.setInterceptListener(new DiamondInterceptDialog.DiamondInterceptListener() {
            @Override
            public void onCancel() {
                interceptDialog.dismiss();
                finish();
            }

            @Override
            public void onConfirm() {
                interceptDialog.dismiss();
            }
        });
        // Only the package request drives the status view; the banner and dialog text load
        // independently.
        loadGoodsList();
        loadBanners();
        loadVipInfo();
        // Only the error status retries, and only the package list is reloaded; banners and dialog
        // text are not fetched again.
        binding.emptyView.setOnClickStatusListener((view, status) -> {
            switch (status) {
                case error:
                    loadGoodsList();
                    break;
            }
        });
        // The selection lives in the adapter, and the whole list is redrawn so every cell reflects
        // the new position.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            goodsAdapter.setSelectedPosition(position);
            goodsAdapter.notifyDataSetChanged();
        });
        binding.tvUnlockVip.setOnClickListener(v -> {
            // Nothing happens when the list is empty or no position is selected; otherwise the
            // chosen record goes to the payment route as a Gson JSON string.
            if (goodsAdapter.getData().size() > 0) {
                //下单
                int selectedPosition = goodsAdapter.getSelectedPosition();
                if (selectedPosition >= 0) {
                    DetailedRecord goods = goodsAdapter.getItem(selectedPosition);
                    if (goods != null) {
                        RouterHelper.getInstance().build("/user/pay/activity")
                                .withString("goods", new Gson().toJson(goods))
                                .navigation(this);
                    }
                }

            }
        });
    }

    /**
     * Payment has completed, so the purchase screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGooglePaySuccessEvent(GooglePaySuccessEvent event) {
        finish();
    }

    // 会员状态刷新后关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(ChatRefreshEvent event) {
        finish();
    }

    /***
     * 拦截对话框
     */
    public final void showInterceptDialogOrFinish() {
        // isAdded prevents showing the same dialog fragment twice; if it is already added, this
        // back press closes the screen instead.
        if (interceptDialog != null && !interceptDialog.isAdded()) {
            interceptDialog.show(getSupportFragmentManager(), "vipInterceptDialog");
        } else {
            finish();
        }
    }

    /***
     * 列表加载状态界面是否可见
     */
    public final boolean isStatusViewVisible() {
        // Only GONE counts as hidden, so both VISIBLE and INVISIBLE block the intercept dialog.
        return binding.emptyView.getVisibility() != View.GONE;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default handling does not also run; while
        // the status view shows, the key falls through to the default.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isStatusViewVisible()) {
            showInterceptDialogOrFinish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /***
     * 加载充值套餐包
     */
    public final void loadGoodsList() {
        // Loading shows before every request, including retries from the error view.
        binding.emptyView.showLoading();
        ApiRequests.fetchSummary(this,QueryRequest.enabled(primitive), new DefaultCallback<ApiResponse<RecordPage>>() {
            @Override
            public void onSuccess(Response<ApiResponse<RecordPage>> response) {
                super.onSuccess(response);
                RecordPage data = response.body().getData();
                // A non-empty cursor means the server sends a web link instead of native packages.
                // The page opens, with the flag true only when totalCount is 2, and this screen
                // closes.
                if (!TextUtils.isEmpty(data.cursor)) {
                    String webLink = data.cursor;
                    WebLauncher.openWebPage(VipActivity.this, webLink, data.totalCount == 2);
                    finish();
                } else {
                    List<DetailedRecord> goodsList = data.records;
                    if (goodsList != null) {
                        // Default selection: with two or more packages index 1 is preselected, so
                        // three packages highlight the middle one. A single package gets index 0,
                        // and an empty list shows the empty state.
                        if (goodsList!=null&&goodsList.size() >= 2) {
                            goodsAdapter.setSelectedPosition(1);
                            binding.emptyView.showContent();
                        } else if (goodsList.size() >= 1) {
                            goodsAdapter.setSelectedPosition(0);
                            binding.emptyView.showContent();
                        } else {
                            goodsAdapter.setSelectedPosition(0);
                            binding.emptyView.showEmpty();
                        }
                        goodsAdapter.setList(goodsList);
                    } else {
                        // A missing records list counts as an error, which offers a retry, while
                        // an empty list shows the empty state.
                        binding.emptyView.showError();
                    }
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                super.onFailure(error, msg);
                // The error view's tap handler in onCreate calls loadGoodsList again.
                binding.emptyView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * 加载VIP顶部Banner
     */
    public final void loadBanners() {
        ApiRequests.fetchHistory(this, new HistoryRequest(1), new DefaultCallback<ApiResponse<List<BannerItem>>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<List<BannerItem>>> response) {
                super.onSuccess(response);
                List<BannerItem> data = response.body().getData();
                // A null list leaves the banner unset; an empty list still gets an adapter and
                // starts auto-looping.
                if (null != data) {
                    binding.bannerVip.setAdapter(new GoodBannerAdapter(data, VipActivity.this));
                    binding.bannerVip.isAutoLoop(true);
                    binding.bannerVip.start();
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                // A banner failure changes nothing else on screen.
                super.onFailure(error, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 加载拦截对话框内容
     */
    public final void loadVipInfo() {
        // On failure the dialog keeps whatever content it already had, and back can still show it.
        ApiRequests.fetchWallet(this, OrderRequest.success(), new DefaultCallback<ApiResponse<MessageHolder>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<MessageHolder>> response) {
                super.onSuccess(response);
                MessageHolder data = response.body().getData();
                interceptDialog.setHtmlContent(data.message);
            }

            @Override
            public void onFailure(int error, String msg) {
                super.onFailure(error, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
