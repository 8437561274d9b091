/*
 * Shows an intercept prompt with HTML hint text and two actions. The close icon is forwarded to a
 * DiamondInterceptListener as onCancel and the again button as onConfirm. Neither click dismisses
 * the dialog; closing is left to the listener.
 */
package com.welrovik.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_user.databinding.UserPopVipInterceptBinding;

public class VipInterceptDialog
        extends BaseDialogFragment<UserPopVipInterceptBinding> {

    public DiamondInterceptDialog.DiamondInterceptListener interceptListener;

    public void setInterceptListener(
            DiamondInterceptDialog.DiamondInterceptListener listener) {

        this.interceptListener = listener;
    }

    @Override
    public UserPopVipInterceptBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {

        return UserPopVipInterceptBinding.inflate(inflater, container, false);
    }

    /**
     * HTML for the hint, held here so that text set before the view exists is applied in
     * onViewCreated.
     */
    public String htmlContent;

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {

        super.onViewCreated(view, savedInstanceState);

        binding.ivClose.setOnClickListener(
                this::onPrimaryClick
        );

        binding.tvAgain.setOnClickListener(
                this::onSecondaryClick
        );

        if (htmlContent != null) {
            binding.tvHint.setHtmlText(htmlContent);
        }
    }

    /**
     * Stores the text and renders it immediately when the binding already exists; otherwise
     * onViewCreated renders it later.
     */
    public void setHtmlContent(String shtml) {
        htmlContent = shtml;
        if (binding != null) {
            binding.tvHint.setHtmlText(htmlContent);
        }
    }

    /**
     * The close icon maps to onCancel; with no listener set, the tap does nothing.
     */
    private void onPrimaryClick(View v) {

        if (interceptListener != null) {
            interceptListener.onCancel();
        }
    }

    private void onSecondaryClick(View v) {

        if (interceptListener != null) {
            interceptListener.onConfirm();
        }
    }

    public interface OnVipInterceptListener {
        void onPrimary();

        void onSecondary();
    }

}
