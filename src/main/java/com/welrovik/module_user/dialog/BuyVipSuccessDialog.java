/*
 * Confirms a VIP purchase and shows the number of months bought. newInstance puts the month count
 * into the arguments, and onCreate reads it back. onViewCreated shows it bold and colored inside a
 * formatted string and starts a five-second auto-close. Each dismissal posts a DismissEvent.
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

import com.welrovik.module_user.databinding.UserPopBuyVipSuccessBinding;

import bus.EventBusHelper;
import event.DismissEvent;
import res.R;
import span.SpanBuilder;

public class BuyVipSuccessDialog extends BaseBuyDialog<UserPopBuyVipSuccessBinding> {

    public int month;

    /**
     * Uses the "buyMonth" key, which must match the key read in onCreate.
     */
    public static BuyVipSuccessDialog newInstance(int month) {
        BuyVipSuccessDialog dialog = new BuyVipSuccessDialog();
        Bundle args = new Bundle();
        args.putInt("buyMonth", month);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.transparentFrameWindowStyle);
        // The value comes only from the arguments. If there are no arguments, getArguments() is
        // null and this line throws.
        month = getArguments().getInt("buyMonth");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted whether the user tapped OK or the countdown ran out.
        EventBusHelper.getDefault().post(
                new DismissEvent()
        );
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvOk.setOnClickListener(this::closeOnClick);
        startCountdown(5, binding.tvSecond);
        // Places the month count, bold at size 18, into the VIP duration string.
        binding.ftvGetVip.setFormatText(R.string.VIP_duration_is_for_x_month,
                new SpanBuilder[]{SpanBuilder.create()
                        .text(String.valueOf(month))
                        .bold(true)
                        .textSize(18)
                        .textColor(R.color.color_CC3459)}
        );
    }

    @Override
    public UserPopBuyVipSuccessBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopBuyVipSuccessBinding.inflate(inflater, container, false);
    }

    private void closeOnClick(View view) {
        dismiss();
    }
}
