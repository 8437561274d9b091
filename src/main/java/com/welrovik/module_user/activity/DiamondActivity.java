/*
 * Shows a list of diamond goods, the user's diamond balance and an intercept dialog that can hold
 * the user back when leaving. onCreate sets up the action bar, list and dialog, then starts three
 * independent requests: goods, intercept text and phone binding. The balance is fetched again on
 * every onStart. Both the toolbar back button and the hardware back key go through
 * shouldShowIntercept, so the dialog appears only once the goods are displayed and the balance is
 * known. Tapping a good opens the payment screen, and a payment-success or chat-refresh event
 * closes this screen.
 */
package com.welrovik.module_user.activity;

import app.core.WebLauncher;
import app.model.DetailedRecord;
import app.model.IntField;
import app.model.IntPayload;
import app.model.MessageHolder;
import app.model.NestedListPayload;
import app.model.RecordPage;
import app.api3.ApiRequests;

import router.RouterHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_base.view.SuperActionBar;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.view.EmptyView;
import com.welrovik.module_user.adapter.DiamondGoodsAdapter;
import com.welrovik.module_user.adapter.GoodBannerAdapter;
import com.welrovik.module_user.databinding.UserActivityDiamondBinding;
import com.welrovik.module_user.dialog.DiamondInterceptDialog;
import com.welrovik.module_user.dialog.ShowBindingPhoneDialog;
import com.google.gson.Gson;

import api.model.OrderRequest;
import api.model.QueryRequest;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import response.ApiResponse;

import event.ChatRefreshEvent;
import event.PaySuccessEvent;

import res.Resources2;

import banner.BannerItem;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/user/login/diamond/activity", name = "Diamond")
public class DiamondActivity extends BaseActivity<UserActivityDiamondBinding> {

    /**
     * Filled from the intent by the router injection in onCreate and passed to
     * QueryRequest.disabled when loading goods. It is false until injection runs.
     */
    @Autowired(name = "primitive", desc = "primitive", required = true)
    public boolean primitive;

    /**
     * Created in onCreate before loadInterceptInfo runs, so the intercept-text callback always has
     * a dialog to write into.
     */
    public DiamondInterceptDialog interceptDialog;

    public DiamondGoodsAdapter goodsAdapter;

    /**
     * A value of -1 means the balance has not arrived yet; shouldShowIntercept treats any negative
     * value as unknown.
     */
    public int diamondBalance = -1;

    @Override
    public boolean useSystemBars() {
        return false;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public UserActivityDiamondBinding createBinding() {
        return UserActivityDiamondBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadGoods below, because loadGoods reads primitive.
        RouterHelper.getInstance().inject(this);

        getSuperActionBar().setTitleAndBack(getString(Resources2.StringIds.user_Diamond), Resources2.ImageIds.super_action_bar_back_black_bg, new SuperActionBar.OnBackClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog path is taken only when shouldShowIntercept is false, meaning the
                // goods are showing and the balance is known. Otherwise the screen simply closes.
                if (!shouldShowIntercept()) {
                    showInterceptOrFinish();
                } else {
                    finish();
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.goodsList.setLayoutManager(linearLayoutManager);

        goodsAdapter = new DiamondGoodsAdapter();
        binding.goodsList.setAdapter(goodsAdapter);

        interceptDialog = new DiamondInterceptDialog();
        // Cancel leaves the screen together with the dialog, while confirm only closes the dialog
        // and keeps the user here.
        interceptDialog.setListener(new DiamondInterceptDialog.DiamondInterceptListener() {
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

        // The three requests are independent and their callbacks may arrive in any order.
        loadGoods();
        loadInterceptInfo();
        loadBindPhone();

        // Only a tap on the error state retries the goods request; taps on other states do
        // nothing.
        binding.loadingView.setOnClickStatusListener((view, status) -> {
            if (status == EmptyView.EmptyStatus.error) {
                loadGoods();
            }
        });
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            DetailedRecord item = goodsAdapter.getItem(position);
            if (item != null) {
                // The whole record is passed as Gson JSON under the "goods" extra.
                RouterHelper.getInstance().build("/user/pay/activity").withString("goods", new Gson().toJson(item)).navigation(this);
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed only when the intercept path applies. In every other case the default
        // handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && !shouldShowIntercept()) {
            showInterceptOrFinish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Placed in onStart so the balance is refetched each time the screen comes back to the
        // foreground, not only on first creation.
        loadDiamondBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGooglePaySuccessEvent(PaySuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(ChatRefreshEvent event) {
        finish();
    }

    public final void loadInterceptInfo() {
        ApiRequests.fetchWallet(this, OrderRequest.success(), new DefaultCallback<ApiResponse<MessageHolder>>(this) {

            @Override
            public void onSuccess(Response<ApiResponse<MessageHolder>> response) {
                super.onSuccess(response);
                MessageHolder holder = response.body().getData();
                // The message is handed to the dialog as HTML content.
                interceptDialog.setHtmlContent(holder.message);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Asks whether this account must bind a phone before recharging; the answer carries the
     * bind-phone dialog's data (countries, preselected one, retries) only then.
     */
    public final void loadBindPhone() {
        ApiRequests.login(this, new IntPayload(1), new DefaultCallback<ApiResponse<NestedListPayload>>(this) {

            @Override
            public void onSuccess(Response<ApiResponse<NestedListPayload>> response) {
                super.onSuccess(response);
                NestedListPayload bindInfo = response.body().getData();
                // All three parts must be present. The isStateSaved check avoids the
                // IllegalStateException a DialogFragment throws when shown after the activity
                // state is saved.
                if (bindInfo != null && bindInfo.items != null && bindInfo.item != null && !getSupportFragmentManager().isStateSaved()) {
                    new ShowBindingPhoneDialog(bindInfo).show(getSupportFragmentManager(), "bindPhone");
                }
            }
        });
    }

    public final void loadBanners() {
        ApiRequests.fetchFavorites(this, new DefaultCallback<ApiResponse<List<BannerItem>>>(this) {

            @Override
            public void onSuccess(Response<ApiResponse<List<BannerItem>>> response) {
                super.onSuccess(response);
                List<BannerItem> banners = response.body().getData();
                if (banners != null) {
                    // The banner is built only for a non-null list, and it loops automatically
                    // once started.
                    binding.vipBanner.setAdapter(new GoodBannerAdapter(banners, DiamondActivity.this));
                    binding.vipBanner.isAutoLoop(true);
                    binding.vipBanner.start();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public final void loadGoods() {
        binding.loadingView.showLoading();
        ApiRequests.fetchSummary(this, QueryRequest.disabled(primitive), new DefaultCallback<ApiResponse<RecordPage>>() {

            @Override
            public void onSuccess(Response<ApiResponse<RecordPage>> response) {
                super.onSuccess(response);
                RecordPage page = response.body().getData();
                // A returned link replaces the goods list with a web page
                if (!TextUtils.isEmpty(page.cursor)) {
                    // The third argument is true only when totalCount equals 2. The screen then
                    // finishes, so the goods list is never filled.
                    WebLauncher.openWebPage(DiamondActivity.this, page.cursor, page.totalCount == 2);
                    finish();
                    return;
                }

                List<DetailedRecord> goods = page.records;
                // A null list shows the error state, which can be tapped to retry. An empty list
                // shows no-data. Any other list hides the loading view, which the intercept check
                // relies on.
                if (goods != null) {
                    if (goods.size() > 0) {
                        binding.loadingView.hide();
                    } else {
                        binding.loadingView.showNoData();
                    }
                    goodsAdapter.setList(goods);
                } else {
                    binding.loadingView.showError();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                binding.loadingView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public final void loadDiamondBalance() {
        ApiRequests.fetchConfig(this, new DefaultCallback<ApiResponse<IntField>>(this) {

            @Override
            public void onSuccess(Response<ApiResponse<IntField>> response) {
                super.onSuccess(response);
                // Once this sets a non-negative count, the balance part of shouldShowIntercept
                // becomes false.
                diamondBalance = response.body().getData().count;
                binding.diamondNum.setText(response.body().getData().count + "");
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    // True while the goods are not shown yet or the balance is still unknown
    public final boolean shouldShowIntercept() {
        // Example: goods loaded and the loading view GONE with a balance of 12 gives false, so
        // back shows the dialog. With a balance still at -1 it gives true, and back finishes at
        // once.
        return binding.loadingView.getVisibility() != View.GONE || diamondBalance < 0;
    }

    public final void showInterceptOrFinish() {
        // The isAdded check means a second back press while the dialog is already showing closes
        // the screen instead of adding the dialog again.
        if (interceptDialog != null && !interceptDialog.isAdded()) {
            interceptDialog.show(getSupportFragmentManager(), "diamondInterceptDialog");
        } else {
            finish();
        }
    }
}
