/*
 * Shows one side of a gift summary that the hosting activity owns. Both pages get the same
 * ViewModel from the activity, observe its summary and error code with the view lifecycle, and
 * pick their half by type. Retrying from the error view only bumps the activity's refresh trigger.
 */
package com.welrovik.module_user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovik.module_base.fragment.BaseFragment;
import com.welrovik.module_user.activity.MyGiftActivity;
import com.welrovik.module_user.adapter.GiftRecordAdapter;
import com.welrovik.module_user.databinding.UserFragmentMyGiftBinding;

import app.model.PairPayload;
import app.model.TotalItemsPayload;

/**
 * One page of MyGiftActivity: the gifts received (type 1) or sent (type 2), taken from the
 * summary that the activity loads into its GiftRecordViewModel.
 */
public class MyGiftFragment extends BaseFragment<UserFragmentMyGiftBinding> {
    /**
     * Type 1 shows the received side. Any other value, such as 2, shows the sent side.
     */
    public static final int TYPE_RECEIVED = 1;
    public int type;
    public GiftRecordAdapter adapter;

    public static MyGiftFragment newInstance(int type) {
        MyGiftFragment fragment = new MyGiftFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public UserFragmentMyGiftBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserFragmentMyGiftBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to type 1 when there are no arguments or no "type" key.
        type = getArguments() != null ? getArguments().getInt("type", TYPE_RECEIVED) : TYPE_RECEIVED;
        adapter = new GiftRecordAdapter();
        binding.rvGift.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvGift.setAdapter(adapter);
        binding.loadingView.showLoading();
        // Scoped to the activity, so the received and sent pages share one summary and one load.
        MyGiftActivity.GiftRecordViewModel viewModel = new ViewModelProvider(requireActivity()).get(MyGiftActivity.GiftRecordViewModel.class);
        viewModel.getGiftSummary().observe(getViewLifecycleOwner(), this::showRecords);
        // Any error code switches this page to the error view, whatever its value.
        viewModel.getErrorCode().observe(getViewLifecycleOwner(), code -> binding.loadingView.showError());
        // A tap on the error view asks the activity to load the summary again.
        binding.loadingView.setOnClickStatusListener((v, status) -> {
            binding.loadingView.showLoading();
            // The current time is used as the trigger value, so taps at different milliseconds
            // each post a new value.
            viewModel.setRefreshTrigger(System.currentTimeMillis());
        });
    }

    public final void showRecords(PairPayload summary) {
        // The activity shows the received count from secondary and the sent count from primary.
        TotalItemsPayload page = summary == null ? null : (type == TYPE_RECEIVED ? summary.secondary : summary.primary);
        if (page == null || page.items == null || page.items.isEmpty()) {
            // A null summary, a null side or an empty list all clear the adapter and show the
            // empty state.
            adapter.setList(null);
            binding.loadingView.showNoData();
        } else {
            binding.loadingView.hide();
            adapter.setList(page.items);
        }
    }
}
