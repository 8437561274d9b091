/*
 * Asks the user to confirm deleting a contact. The confirm button notifies the
 * DeleteContactListener, if one is set, and both buttons dismiss the dialog.
 */
package com.welrovik.module_chat.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_chat.databinding.ChatPopDeleteContactBinding;

import listener.DeleteContactListener;

public class DeleteContactDialogFragment  extends BaseDialogFragment<ChatPopDeleteContactBinding> {
    public DeleteContactListener listener;

    @Override
    public ChatPopDeleteContactBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ChatPopDeleteContactBinding.inflate(inflater);
    }

    /**
     * The dialog is shown before it is returned, so callers attach the listener afterward with
     * setListener; a confirm click before that only dismisses.
     */
    public static DeleteContactDialogFragment showDialog(FragmentManager manager) {
        DeleteContactDialogFragment dialog = new DeleteContactDialogFragment();

        dialog.show(manager, dialog.toString());

        return dialog;
    }

    /**
     * The listener runs before dismiss is called, so a confirm with no listener simply closes the
     * dialog.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.confirm();
        }
        this.dismiss();
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.confirm.setOnClickListener(this::onConfirmClick);
        binding.cancel.setOnClickListener(this::onCancelClick);

    }

    public void setListener(DeleteContactListener listener) {
        this.listener = listener;

    }
}
