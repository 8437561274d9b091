/*
 * Lets the user choose a star rating in a horizontal list. Tapping a star sets the rating through
 * the adapter's selected index. Submit opens the app's store page when the rating is high enough,
 * and it always closes the dialog. The close icon only dismisses.
 */
package com.welrovik.module_user.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_user.adapter.RateUSAdapter;
import com.welrovik.module_user.databinding.UserPopRateUsBinding;

public class RateUSDialog extends BaseDialogFragment<UserPopRateUsBinding> {

    @Override
    public int getWindowAnimationsRes() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RateUSAdapter adapter = new RateUSAdapter();
        // Passes the typed adapter along, because the click callback only gives the untyped base
        // adapter.
        adapter.setOnItemClickListener((adapter1, view1, position) -> onItemClick(adapter, adapter1, view1, position));
        binding.rvRate.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvRate.setAdapter(adapter);

        binding.ivClose.setOnClickListener(this::onCancelClick);
        // Both handlers share the same adapter instance, so submit reads the rating the user last
        // picked.
        binding.tvSubmit.setOnClickListener(now -> onSubmitClick(adapter, now));
    }

    @Override
    public UserPopRateUsBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopRateUsBinding.inflate(inflater, container, false);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    // Only ratings above three stars are sent to the store
    private void onSubmitClick(RateUSAdapter adapter, View view) {
        // The selected index is zero-based, so adding one gives the star count. Index 3 means 4
        // stars and opens the store. Index 2 means 3 stars and only dismisses.
        if (adapter.getSelectedIndex() + 1 > 3) {
            openAppStore(requireContext());
        }
        dismiss();
    }

    // Tapping the currently selected star lowers the rating by one
    public static void onItemClick(RateUSAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        // If the first star is selected and tapped again, the index becomes -1, which submit
        // counts as 0 stars.
        if (position == adapter.getSelectedIndex()) {
            adapter.setSelectedIndex(position - 1);
        } else {
            adapter.setSelectedIndex(position);
        }
        // Refreshes every item, since a change of selection can alter how many stars are shown
        // filled.
        adapter.notifyDataSetChanged();
    }


    // Opens the Play Store app, falling back to the store web page
    public final void openAppStore(Context context) {
        // Any exception while launching is swallowed, so submit still dismisses the dialog.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            // Limits the intent to the Play Store app, so other market handlers are skipped.
            intent.setPackage("com.android.vending");
            // Checks for a handler first, because startActivity with no handler throws.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
    }
}
