/*
 * Suggests that the user change their avatar. The confirm button opens the avatar screen and
 * closes the dialog. The close icon only closes it.
 */
package com.welrovik.module_user.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_user.activity.UpdateAvatarActivity;
import com.welrovik.module_user.databinding.UserPopUpdateAvatarHintBinding;

public class HintUpdateAvatarDialog extends BaseDialogFragment<UserPopUpdateAvatarHintBinding> {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ivClose.setOnClickListener(this::onCancelClick);
        binding.tvSwitch.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public UserPopUpdateAvatarHintBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserPopUpdateAvatarHintBinding.inflate(inflater, container, false);
    }

    private void onConfirmClick(View view) {
        // Launches before dismissing, while requireContext still has an attached fragment to read.
        UpdateAvatarActivity.launch(requireContext());
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
