/*
 * Lets the user pick one app from a horizontal list of resolved activities and reports the chosen
 * package name. The app list and the listener are static fields, so they are shared by every
 * instance and outlive any single dialog. setApps works before or after the view exists. Before,
 * initViews loads the stored list. After, the list is pushed straight into the adapter.
 */
package com.welrovik.module_common.dialog;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_common.adapter.UpiAdapter;
import com.welrovik.module_common.databinding.CommonDialogUpiBinding;

import java.util.List;

public class UPIDialogFragment extends BaseDialogFragment<CommonDialogUpiBinding> {

    public static OnUpiSelectedListener listener;
    public static List<ResolveInfo> apps;
    public UpiAdapter adapter;

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int i) {
        if (listener != null) {
            // The tapped row is read from the adapter as a ResolveInfo, and its activity's package
            // name is passed on. Picking an app does not dismiss the dialog.
            listener.onSelected(((ResolveInfo) adapter.getItem(i)).activityInfo.packageName);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
    }

    public final void initViews() {
        binding.ivClose.setOnClickListener(v -> onCancelClick(v));
        binding.rvUpi.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new UpiAdapter();
        binding.rvUpi.setAdapter(adapter);
        // A null or empty static list leaves the adapter empty.
        if (UPIDialogFragment.apps != null && UPIDialogFragment.apps.size() > 0) {
            adapter.setList(UPIDialogFragment.apps);
        }
        adapter.setOnItemClickListener((adapter1, view, i) -> onItemClick(adapter1, view, i));
    }

    public void setApps(List<ResolveInfo> apps) {
        UPIDialogFragment.apps = apps;
        // adapter is null until initViews runs, so only the static list is updated then.
        if (adapter != null) {
            adapter.setList(UPIDialogFragment.apps);
        }
    }

    public void setListener(OnUpiSelectedListener listener) {
        // The listener is static, so setting it on one instance replaces it for all of them.
        UPIDialogFragment.listener = listener;
    }

    @Override
    public CommonDialogUpiBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CommonDialogUpiBinding.inflate(inflater);
    }

    public interface OnUpiSelectedListener {
        void onSelected(String packageName);
    }
}
