/*
 * Shows gift records on two swipeable pages, each a MyGiftFragment, under two header tabs that
 * carry counts fetched from the server. The activity-scoped GiftRecordViewModel holds the latest
 * count payload and error code, and each value pushed into its refresh trigger reloads the counts.
 * Tab clicks move the pager. Pager callbacks decide which tab looks selected and move a sliding
 * indicator that tracks the swipe, mirrored for right-to-left locales.
 */
package com.welrovik.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_user.databinding.UserActivityMyGiftBinding;
import com.welrovik.module_user.fragment.MyGiftFragment;

import app.api3.ApiRequests;

import response.ApiResponse;

import app.model.PairPayload;

import api.model.DetailRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import res.Resources2;

public class MyGiftActivity extends BaseActivity<UserActivityMyGiftBinding> {
    /**
     * Obtained through ViewModelProvider with the activity as owner, so the same instance survives
     * configuration changes.
     */
    public GiftRecordViewModel viewModel;
    public List<Fragment> fragments;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyGiftActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds three LiveData values; the setters use setValue, so they must be called on the main
     * thread.
     */
    public static class GiftRecordViewModel extends ViewModel {
        public final MutableLiveData<PairPayload> giftSummary = new MutableLiveData<>();
        public final MutableLiveData<Integer> errorCode = new MutableLiveData<>();
        /**
         * The Long itself is never read here; only the arrival of a new value matters, since each
         * one reloads the counts.
         */
        public final MutableLiveData<Long> refreshTrigger = new MutableLiveData<>();

        public LiveData<PairPayload> getGiftSummary() {
            return this.giftSummary;
        }

        public LiveData<Integer> getErrorCode() {
            return this.errorCode;
        }

        public MutableLiveData<Long> getRefreshTrigger() {
            return this.refreshTrigger;
        }

        public void setGiftSummary(PairPayload giftSummary) {
            this.giftSummary.setValue(giftSummary);
        }

        public void setErrorCode(Integer errorCode) {
            this.errorCode.setValue(errorCode);
        }

        public void setRefreshTrigger(Long trigger) {
            this.refreshTrigger.setValue(trigger);
        }
    }

    @Override
    public UserActivityMyGiftBinding createBinding() {
        return UserActivityMyGiftBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(getResources().getString(Resources2.StringIds.user_My_gift));
        getTitleBar().setActionBarLineHeight(3);

        // Observing with the activity as lifecycle owner means refresh signals are delivered only
        // while it is at least started.
        this.viewModel = (new ViewModelProvider(this)).get(GiftRecordViewModel.class);
        ((GiftRecordViewModel) this.viewModel)
                .getRefreshTrigger()
                .observe(this, v -> onRefreshSignal(v));

        fragments = new ArrayList<>();
        // Page 0 is built with 1 and page 1 with 2; this order must match updateTabs, where index
        // 0 is the received tab and index 1 the sent tab.
        fragments.add(MyGiftFragment.newInstance(1));
        fragments.add(MyGiftFragment.newInstance(2));

        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances from the list instead of creating new ones.
                return (Fragment) fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };

        binding.pager.setAdapter(adapter);

        // Layout direction 1 is right-to-left, in which case the indicator moves the opposite way.
        final boolean isRtl = (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1);

        // The sliding indicator is only shown while the pager moves and follows the scroll offset
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Starts at -1 so that the first onPageScrolled of a drag only records its offset;
            // translation begins from the next frame.
            public float lastOffset = -1.0F;
            // Defaults to 0, matching the initial updateTabs(0) call.
            public int selectedPage;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // State 0 is idle: the sliding view is hidden and the static indicator of the
                // settled page comes back. Any other state passes -1, which hides both static
                // indicators while the sliding view is shown.
                if (state == 0) {
                    lastOffset = -1.0F;
                    binding.tabView.setVisibility(8);
                    updateTabs(selectedPage);
                } else {
                    binding.tabView.setVisibility(0);
                    updateTabs(-1);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Example: with a 300 px wide view and offset 0.4, translationX becomes 120
                // left-to-right or -120 right-to-left. An offset of 0 leaves the last translation
                // unchanged.
                if (lastOffset > 0 && positionOffset > 0) {
                    if (isRtl) {
                        binding.tabView.setTranslationX(-positionOffset * binding.tabView.getWidth());
                    } else {
                        binding.tabView.setTranslationX(binding.tabView.getWidth() * positionOffset);
                    }
                }
                lastOffset = positionOffset;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only stored here; the tabs update once scrolling returns to idle.
                selectedPage = position;
            }
        });

        updateTabs(0);

        binding.receivedLayout.setOnClickListener(v -> onAllTabClick(v));
        binding.sentLayout.setOnClickListener(v -> onSecondTabClick(v));

        loadGiftCounts();
    }

    /**
     * Any value other than 0 or 1, such as -1, deselects both tabs and hides both indicators.
     */
    public final void updateTabs(int selectedPage) {
        binding.receivedLayout.setSelected((selectedPage == 0));
        binding.sentLayout.setSelected((selectedPage == 1));
        binding.leftTab.setVisibility((selectedPage == 0) ? View.VISIBLE : View.GONE);
        binding.rightTab.setVisibility((selectedPage == 1) ? View.VISIBLE : View.GONE);
    }

    private void onRefreshSignal(Long v) {
        loadGiftCounts();
    }

    private void onAllTabClick(View v) {
        binding.pager.setCurrentItem(0);
    }

    private void onSecondTabClick(View v) {
        binding.pager.setCurrentItem(1);
    }

    /**
     * Sends a DetailRequest built with two true flags and writes both count labels from the reply.
     */
    public final void loadGiftCounts() {

        DetailRequest request = new DetailRequest(true, true);
        ApiRequests.fetchGiftCounts(this, request, new DefaultCallback<ApiResponse<PairPayload>>(this) {

            @Override
            public void onSuccess(Response<ApiResponse<PairPayload>> response) {
                super.onSuccess(response);
                // The payload is stored in the view model before the labels are written. The
                // received label shows secondary.total and the sent label shows primary.total, for
                // example "(5)".
                viewModel.setGiftSummary(response.body().getData());
                binding.receivedNum.setText("(" + response.body().getData().secondary.total + ")");
                binding.sentNum.setText("(" + response.body().getData().primary.total + ")");
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                super.onFailure(statusCode, errorMessage);
                // Only the status code is published; both labels keep their previous text.
                viewModel.setErrorCode(statusCode);
            }
        });
    }
}
