/*
 * Lists the resolved payment app activities, showing each one's label and icon as provided by the
 * package manager.
 */
package com.welrovik.module_common.adapter;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import config.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_common.databinding.CommonItemRvUpiBinding;

import org.jetbrains.annotations.NotNull;

public class UpiAdapter extends BaseQuickAdapter<ResolveInfo, BaseViewHolder> {

    public UpiAdapter() {
        super(R.layout.common_item_rv_upi);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ResolveInfo item) {
        CommonItemRvUpiBinding binding = CommonItemRvUpiBinding.bind(holder.itemView);
        PackageManager packageManager = getContext().getPackageManager();
        // The label and icon are loaded through the package manager on every bind and are not
        // cached here.
        binding.tvAppName.setText(item.loadLabel(packageManager).toString());
        binding.ivLogo.setImageDrawable(item.loadIcon(packageManager));
    }
}
