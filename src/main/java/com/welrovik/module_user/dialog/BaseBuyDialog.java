/*
 * Purchase-result dialogs that close themselves after a countdown extend this class. A subclass
 * calls startCountdown with a number of seconds and a label. The timer writes the seconds left
 * into the label once a second and dismisses the dialog when it runs out. Any dismissal cancels
 * the timer.
 */
package com.welrovik.module_user.dialog;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welrovik.module_base.dialog.BaseDialogFragment;

public abstract class BaseBuyDialog<VB extends ViewBinding> extends BaseDialogFragment<VB> {

    public CountDownTimer countDownTimer;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        cancelCountdown();
    }

    // Shows the remaining seconds in textView and dismisses the dialog when the time is up
    public void startCountdown(int second, TextView textView) {
        // Stops any earlier timer first, so a repeated call leaves only one timer running.
        cancelCountdown();
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds one because integer division rounds down. For a 5-second timer, a tick at
                // 4990 ms gives 4+1 and shows "5s".
                textView.setText((millisUntilFinished / 1000 + 1) + "s");
            }

            @Override
            public void onFinish() {
                // Allows state loss because the timer can finish after the host has saved its
                // state.
                BaseBuyDialog.this.dismissAllowingStateLoss();
            }
        };
        countDownTimer.start();
    }

    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
