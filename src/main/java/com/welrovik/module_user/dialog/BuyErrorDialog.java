/*
 * Tells the user a purchase failed. It closes on OK or after a five-second countdown. It takes no
 * arguments and, unlike the success dialogs, posts no event when dismissed.
 */
package com.welrovik.module_user.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welrovik.module_user.databinding.UserPopBuyFailedBinding;

import res.R;

public class BuyErrorDialog extends BaseBuyDialog<UserPopBuyFailedBinding> {

    /**
     * No arguments are needed, since the layout shows fixed text.
     */
    public static BuyErrorDialog newInstance() {
        BuyErrorDialog dialog = new BuyErrorDialog();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.transparentFrameWindowStyle);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Calls only the base method, which still cancels the countdown. Nothing else is notified.
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvOk.setOnClickListener(this::closeOnClick);
        // The label counts down from 5s, and then the base class dismisses the dialog.
        startCountdown(5, binding.tvSecond);
    }

    @Override
    public UserPopBuyFailedBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopBuyFailedBinding.inflate(inflater, container, false);
    }

    private void closeOnClick(View view) {
        dismiss();
    }
}
