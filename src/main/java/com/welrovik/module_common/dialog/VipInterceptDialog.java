/*
 * Shows a two-button VIP prompt with a hint text and an unlock button. The title and message can
 * be set before or after the view exists. Before, the fields are applied in onViewCreated. After,
 * the setters also write to the live views. Both buttons only notify the listener, and neither
 * dismisses the dialog itself.
 */
package com.welrovik.module_common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_common.databinding.CommonPopInterceptBinding;

public class VipInterceptDialog extends BaseDialogFragment<CommonPopInterceptBinding> {
    public String title;
    public String message;
    public OnVipInterceptListener listener;

    /// EVENTS

    private void onConfirmClick(final View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(final View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /// INIT

    public static VipInterceptDialog newInstance() {
        return new VipInterceptDialog();
    }

    @Override
    public CommonPopInterceptBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflating against the container without attaching lets the container's layout params
        // apply to the root.
        return CommonPopInterceptBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null title or message leaves the layout's default text in place.
        if (title != null) binding.tvHint.setText(this.title);
        if (message != null) binding.tvUnlockVip.setText(this.message);
        // The message text doubles as the label of the confirm button, tvUnlockVip.
        binding.tvUnlockVip.setOnClickListener(v -> onConfirmClick(v));
        binding.tvCancel.setOnClickListener(v -> onCancelClick(v));
    }

    public void setListener(OnVipInterceptListener listener) {
        this.listener = listener;
    }

    public void setTitle(String content) {
        // binding is null until the view is created, so the field assignment below is what carries
        // the text into onViewCreated.
        if (binding != null) {
            binding.tvHint.setText(content);
        }
        title = content;
    }

    public void setMessage(String content) {
        if (binding != null) {
            binding.tvUnlockVip.setText(content);
        }
        message = content;
    }

    public interface OnVipInterceptListener {
        void onCancel();
        void onConfirm();
    }
}
