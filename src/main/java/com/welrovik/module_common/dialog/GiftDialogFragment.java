/*
 * Shows a bottom-anchored gift picker that sends a chosen gift to one recipient. onCreate reads
 * the recipient and gift type from the arguments. onViewCreated must call initViews before
 * loadData, because setGifts uses the adapters that initViews creates. loadData adds a lifecycle
 * observer that refreshes the diamond balance on each resume. It then pages either preset gifts or
 * gifts fetched from GiftApi into a ViewPager2 with a dot indicator. A tapped gift is remembered,
 * and sending posts it and closes the dialog once the request finishes.
 */
package com.welrovik.module_common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.config.AppResources;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_common.adapter.GiftIndicatorAdapter;
import com.welrovik.module_common.adapter.GiftViewPager2Adapter;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.databinding.CommonGiftPopBinding;

import request.GiftListRequest;
import request.GiftSendRequest;

import toast.ToastUtils;

import router.RouterHelper;

import network.GiftApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.Gift;
import model.SendResult;

import retrofit2.Response;

import response.ApiResponse;

import app.model.IntField;

import callback.SendCallback;

public class GiftDialogFragment extends BaseDialogFragment<CommonGiftPopBinding> {

    public static final String SEND_SOMEONE_KEY = "send_someone";
    public static final String GIFT_TYPE_KEY = "giftType";


    //// VARIABLES

    public String sendTo;
    /**
     * Used when no gift type argument is given. The same default is repeated in onCreate's getInt.
     */
    public int giftType = 2;

    /**
     * Assigning this before the view is created makes loadData page these gifts without a network
     * request.
     */
    public List<Gift> gifts;
    /**
     * One flag per page, with only the flag at index 0 true at first. It is rebuilt only when
     * there is more than one page.
     */
    public List<Boolean> pageSelections;
    public Gift selectedGift;
    public GiftViewPager2Adapter pagerAdapter;
    public GiftIndicatorAdapter indicatorAdapter;
    public SendCallback sendCallback;

    //// EVENTS


    private void onLifecycleEvent(final LifecycleOwner source, final Lifecycle.Event event) {
        // ON_RESUME also fires when the dialog first shows. The balance is therefore loaded on
        // open and again after returning from the recharge screen.
        if (event == Lifecycle.Event.ON_RESUME) {
            // update
            loadBalance();
        }
    }

    private void onDiamondClick(final View view) {
        RouterHelper.getInstance()
                .build("/user/login/diamond/activity")
                .navigation(getContext());
    }

    private void onSendClick(final View view) {
        sendGift();
    }

    private void setSelectedGift(final Gift gift) {
        this.selectedGift = gift;
    }



    //// METHODS

    public final void updatePageIndicator(List<List<Gift>> pages) {
        // With zero or one page the indicator is hidden, and the old pageSelections list is left
        // as it was.
        if (pages.size() > 1) {
            pageSelections = new ArrayList<>();
            for (int i = 0; i < pages.size(); ++i) {
                pageSelections.add(i == 0);
            }
            binding.rvIndicator.setVisibility(View.VISIBLE);
            indicatorAdapter.setNewInstance(pageSelections);
        } else {
            binding.rvIndicator.setVisibility(View.GONE);
        }
    }

    public final void setGifts(final List<Gift> gifts) {
        this.gifts = gifts;
        final List<List<Gift>> pages = new ArrayList<>();
        // Gifts are cut into pages of eight, and a page starts at each index divisible by 8. For
        // 19 gifts, pages start at 0, 8 and 16 and hold 8, 8 and 3 gifts. The bound check trims
        // the last page.
        for (int i = 0; i < gifts.size(); ++i) {
            if (i % 8 == 0) {
                List<Gift> page = new ArrayList<>();
                for (int j = i; j < i + 8; ++j) {
                    if (j < gifts.size()) {
                        page.add(gifts.get(j));
                    }
                }
                pages.add(page);
            }
        }
        // The indicator is rebuilt before the pager gets its new pages.
        updatePageIndicator(pages);
        // Update ViewPager2 data
        pagerAdapter.setNewInstance(pages);
    }

    public final void loadBalance() {
        GiftApi.getBalance(this, new DefaultCallback<ApiResponse<IntField>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<IntField>> response) {
                super.onSuccess(response);
                // Concatenating with an empty string turns the int count into the displayed text.
                binding.tvDiamonds.setText("" + response.body().getData().count);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    public final void loadGifts() {
        final GiftListRequest request = new GiftListRequest();

        // The language code comes from the device's default locale.
        request.language = Locale.getDefault().getLanguage();
        request.giftType = giftType;
        // loading
        binding.pbLoading.setVisibility(View.VISIBLE);
        // network
        GiftApi.getGifts(this, request, new DefaultCallback<ApiResponse<List<Gift>>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<List<Gift>>> response) {
                super.onSuccess(response);
                if (response.body() != null) {
                    setGifts(response.body().getData());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The spinner is hidden in onFinish rather than in onSuccess, so it is tied to the
                // end of the request instead of to its success.
                binding.pbLoading.setVisibility(View.GONE);
            }
        });
    }

    public final void sendGift() {
        // Without a selected gift, the user only gets a toast and no request is made.
        if (selectedGift == null) {
            ToastUtils.show(AppResources.StringRes.please_choice_gift);
            return;
        }
        final GiftSendRequest request = new GiftSendRequest();
        request.target = sendTo;
        request.giftId = selectedGift.id;

        GiftApi.sendGift(this, request, new DefaultCallback<ApiResponse<SendResult>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<SendResult>> response) {
                super.onSuccess(response);
                if (sendCallback != null && response.body() != null) {
                    sendCallback.onSent(response.body().getData());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Failure code 9 alone gets the not-enough-diamonds message and a jump to the
                // recharge screen. Every other code shows the generic sending-failed toast.
                if (code == 9) {
                    ToastUtils.show(AppResources.StringRes.diamonds_not_enough);
                    RouterHelper.getInstance().build("/user/login/diamond/activity").navigation(GiftDialogFragment.this.getContext());
                } else {
                    ToastUtils.show(AppResources.StringRes.Sending_failed);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissing in onFinish closes the dialog after the request ends, whether the
                // send worked or not.
                GiftDialogFragment.this.dismiss();
            }
        });
    }

    public final void loadData() {
        // events
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            GiftDialogFragment.this.onLifecycleEvent(source, event);
        });

        if (gifts != null) {
            setGifts(gifts);
        } else {
            loadGifts();
        }
    }

    public final void initViews() {
        // diamond
        binding.llRecharge.setOnClickListener(v -> onDiamondClick(v));
        // send
        binding.tvGive.setOnClickListener(v -> onSendClick(v));
        // pager
        pagerAdapter = new GiftViewPager2Adapter(this);
        binding.vp2Gift.setAdapter(pagerAdapter);
        // indicator
        indicatorAdapter = new GiftIndicatorAdapter();
        binding.rvIndicator.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvIndicator.setAdapter(indicatorAdapter);
        //  listener
        binding.vp2Gift.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (indicatorAdapter != null) {
                    // Update the indicator's selected state
                    for (int i = 0; i < indicatorAdapter.getData().size(); i++) {
                        indicatorAdapter.setData(i, i == position);
                    }
                }
            }
        });
        // select
        pagerAdapter.setOnGiftClickListener(gift -> setSelectedGift(gift));
    }


    public void setSendCallback(SendCallback sendCallback) {
        this.sendCallback = sendCallback;
    }

    //// OVERRIDES

    @Override
    public CommonGiftPopBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The given inflater and container are ignored, and the layout is inflated unattached from
        // the fragment's own inflater.
        return CommonGiftPopBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getWindowAnimationsRes() {
        return AppResources.StyleRes.push_up_anim_style;
    }

    @Override
    public void setupWindow(final Window window) {
        // The window spans the full width and sits at the bottom. Soft input resizes the window
        // and starts hidden.
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind params
        final Bundle arguments = getArguments();
        if (arguments != null) {
            sendTo = arguments.getString(SEND_SOMEONE_KEY);
            // An absent key falls back to type 2.
            giftType = arguments.getInt(GIFT_TYPE_KEY, 2);
            // Without a recipient, sendGift would have no target, so the dialog shows a toast and
            // closes at once. The same happens when there are no arguments at all.
            if (TextUtils.isEmpty(sendTo)) {
                ToastUtils.showMessage("没有传值");
                dismiss();
            }
        } else {
            ToastUtils.showMessage("没有传值");
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init
        initViews();
        //  data
        loadData();
    }
}
