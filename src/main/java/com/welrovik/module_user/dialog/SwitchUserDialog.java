/*
 * Asks the user to confirm switching accounts. Cancel dismisses the dialog, while confirm only
 * forwards to the registered OnSwitchUserListener and leaves closing to that listener.
 */
package com.welrovik.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_user.databinding.UserPopSwitchAccountBinding;

import res.Resources2;

public class SwitchUserDialog
        extends BaseDialogFragment<UserPopSwitchAccountBinding> {

    @Override
    public int getWindowAnimationsRes() {
        return 0;
    }

    /**
     * setStyle has to run here, before the dialog is created, for the transparent frame style to
     * apply to its window.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(
                STYLE_NORMAL,
                Resources2.StyleIds.transparentFrameWindowStyle
        );
    }

    @Override
    public UserPopSwitchAccountBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {

        return UserPopSwitchAccountBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        binding.tvCancel.setOnClickListener(
                this::onCancelClick
        );

        binding.tvSwitch.setOnClickListener(
                this::onConfirmClick
        );
    }

    private void onCancelClick(View v) {

        dismiss();
    }

    /**
     * Does nothing when no listener has been set, and does not dismiss the dialog.
     */
    private void onConfirmClick(View v) {

        if (switchListener != null) {
            switchListener.onSwitch();
        }
    }

    /**
     * Set through setSwitchListener and not restored when the fragment is re-created, so it is
     * null then and confirm does nothing.
     */
    public OnSwitchUserListener switchListener;

    public void setSwitchListener(
            SwitchUserDialog.OnSwitchUserListener listener) {

        this.switchListener = listener;
    }

    public interface OnSwitchUserListener {

        public void onSwitch();
    }
}
