/*
 * Shows a dialog with two actions: the go button opens a route through RouterHelper from the host
 * activity and then closes the dialog, while the close icon only closes it. Callers use
 * showDialog, which builds a new instance each time; both click listeners are attached in
 * onViewCreated after the base class has set up the binding.
 */
package com.welrovik.module_home.dialog;

import router.RouterHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_home.databinding.HomeDialogExposureBinding;

public class ExposureDialogFragment extends BaseDialogFragment<HomeDialogExposureBinding> {

    @Override
    public HomeDialogExposureBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The container argument is ignored, so the root view is inflated without a parent.
        return HomeDialogExposureBinding.inflate(inflater);
    }

    public static void showDialog(FragmentManager fragmentManager) {
        ExposureDialogFragment dialog = new ExposureDialogFragment();
        dialog.show(fragmentManager, dialog.toString());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnGo.setOnClickListener(this::onVipClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onVipClick(View v) {
        RouterHelper.getInstance()
                .build("/user/login/vip/activity")
                .navigation(getActivity());
        // Dismissal comes after navigation has been started from the host activity.
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
