/*
 * Tells the user a report was sent. showDialog creates it, attaches a close listener and shows it.
 * The listener fires on every dismissal, not only from the close icon, so callers get one callback
 * however the dialog ends.
 */
package com.welrovik.module_user.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_user.databinding.UserDialogReportSuccessBinding;

public class ReportSuccessDialogFragment extends BaseDialogFragment<UserDialogReportSuccessBinding> {

    public OnCloseListener listener;

    /**
     * The listener is set on the instance only and is not placed in the arguments.
     */
    public static void showDialog(FragmentManager fragmentManager, OnCloseListener listener) {
        ReportSuccessDialogFragment fragment = new ReportSuccessDialogFragment();
        fragment.setListener(listener);
        // Uses the instance's toString as the fragment tag.
        fragment.show(fragmentManager, fragment.toString());
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public UserDialogReportSuccessBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserDialogReportSuccessBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Called after the base dismissal logic. A back press or an outside tap also reaches
        // onClose.
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Goes through dismiss, so onDismiss notifies the listener.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    public interface OnCloseListener {
        void onClose();
    }
}
