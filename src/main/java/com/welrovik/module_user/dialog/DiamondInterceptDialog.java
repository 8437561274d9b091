/*
 * A prompt that shows an HTML hint and passes its two buttons to a listener. The close icon calls
 * onCancel, and the retry button calls onConfirm. Neither click dismisses the dialog, so the
 * listener decides what happens next. The HTML can be set before or after the view exists.
 */
package com.welrovik.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_user.databinding.UserPopDiamondInterceptBinding;

public class DiamondInterceptDialog extends BaseDialogFragment<UserPopDiamondInterceptBinding> {

    public DiamondInterceptListener listener;
    public String htmlContent;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ivClose.setOnClickListener(this::onCancelClick);
        binding.tvAgain.setOnClickListener(this::onConfirmClick);

        // Applies content that was stored by setHtmlContent before the view was created.
        if (htmlContent != null) {
            binding.tvHint.setHtmlText(htmlContent);
        }
    }

    @Override
    public UserPopDiamondInterceptBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopDiamondInterceptBinding.inflate(inflater, container, false);
    }


    private void onConfirmClick(View view) {
        // Without a listener the tap does nothing, and the dialog stays open.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void setListener(DiamondInterceptListener listener) {
        this.listener = listener;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
        // The binding is null until the view is inflated. Early calls only store the text, and
        // onViewCreated shows it later.
        if (binding != null) {
            binding.tvHint.setHtmlText(htmlContent);
        }
    }

    public interface DiamondInterceptListener {
        void onConfirm();

        void onCancel();
    }
}
