/*
 * Shows how many diamonds were bought and the new balance, and closes itself after five seconds.
 * newInstance puts both numbers into the fragment arguments. onCreate reads them back, and
 * onViewCreated formats them into two styled texts. Every dismissal posts a DismissEvent on the
 * event bus.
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

import com.welrovik.module_user.databinding.UserPopBuyDiamondSuccessBinding;

import bus.EventBusHelper;
import event.DismissEvent;
import res.R;
import span.SpanBuilder;

public class BuyDiamondSuccessDialog extends BaseBuyDialog<UserPopBuyDiamondSuccessBinding> {

    public int diamond;
    public int diamondBalance;

    /**
     * Stores the values as arguments, so the framework restores them if it recreates the fragment.
     */
    public static BuyDiamondSuccessDialog newInstance(int diamond, int diamondBalance) {
        BuyDiamondSuccessDialog dialog = new BuyDiamondSuccessDialog();
        Bundle args = new Bundle();
        args.putInt("buyDiamond", diamond);
        args.putInt("diamondBalance", diamondBalance);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.transparentFrameWindowStyle);
        // Expects the arguments written by newInstance. If the dialog is built another way,
        // getArguments() returns null and this line throws.
        diamond = getArguments().getInt("buyDiamond");
        diamondBalance = getArguments().getInt("diamondBalance");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal: the OK button, the end of the countdown, or any other close.
        // Listeners therefore learn about each one.
        EventBusHelper.getDefault().post(
                new DismissEvent()
        );
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvOk.setOnClickListener(this::closeOnClick);
        // Five seconds, shown in tvSecond. OK dismisses sooner, and the timer is then cancelled by
        // the base class.
        startCountdown(5, binding.tvSecond);
        // Places the bought amount, bold and larger, into the placeholder of the "Get x diamonds"
        // string.
        binding.ftvGetDiamond.setFormatText(R.string.Get_x_diamonds, new SpanBuilder[]{SpanBuilder.create()
                .text(String.valueOf(diamond))
                .textSize(25)
                .bold(true)
                .textColor(R.color.black)});
        binding.ftvDiamondBalance.setFormatText(R.string.Current_diamond_x, new SpanBuilder[]{SpanBuilder.create()
                .text(String.valueOf(diamondBalance))
                .bold(true)
                .textColor(R.color.theme_black)});
    }

    @Override
    public UserPopBuyDiamondSuccessBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopBuyDiamondSuccessBinding.inflate(inflater, container, false);
    }

    private void closeOnClick(View view) {
        dismiss();
    }
}
