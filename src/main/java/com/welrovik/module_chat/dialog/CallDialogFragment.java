/*
 * Shows a full-width sheet at the bottom of the screen that starts a video or audio call to one
 * user. showDialog puts the user into the fragment arguments, and onCreate reads it back into the
 * user field or dismisses when none is found. onViewCreated wires the two buttons. Each button
 * passes the user and its call type to CallLauncher and then dismisses the sheet. The other
 * overrides supply the layout binding, the push-up animation style and the window parameters.
 */
package com.welrovik.module_chat.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_chat.databinding.ChatCallPopBinding;

import app.config.AppResources;
import app.model.UserInfo;
import app.rtc.CallLauncher;

public class CallDialogFragment extends BaseDialogFragment<ChatCallPopBinding> {
    /**
     * Key under which showDialog stores the serialized UserInfo and onCreate reads it back.
     */
    public static final String ARG_USER_KEY = "intent_param_user";

    public UserInfo user;

    private void startVideoCall(View view) {
        CallLauncher.start(getActivity(),getContext(), user, CallLauncher.TYPE_VIDEO);
        dismiss();
    }

    private void startVoiceCall(View view) {
        CallLauncher.start(getActivity(), getContext(), user, CallLauncher.TYPE_AUDIO);
        dismiss();
    }

    public static void showDialog(FragmentManager manager, UserInfo user) {
        CallDialogFragment dialog = new CallDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_USER_KEY, user);
        dialog.setArguments(bundle);

        // The tag comes from this instance's toString rather than from a fixed string.
        dialog.show(manager, dialog.toString());
    }

    @Override
    public ChatCallPopBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates through the fragment's own getLayoutInflater instead of the passed inflater,
        // and without a parent container.
        return ChatCallPopBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getWindowAnimationsRes() {
        return AppResources.StyleIds.push_up_anim_style;
    }

    @Override
    public void setupWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and bottom gravity place the dialog as a sheet along the bottom edge; the
        // soft-input mode resizes the window for a keyboard and keeps the keyboard hidden when the
        // sheet opens.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取用户信息
        Bundle args = getArguments();
        // Both failure branches end the dialog at once, because the call buttons pass user
        // straight to CallLauncher.
        if (args != null) {
            user = (UserInfo) args.getSerializable(ARG_USER_KEY);
            if (user == null) {
                dismiss(); // 如果获取不到用户信息，直接关闭Dialog
            }
        } else {
            dismiss(); // 如果获取不到参数，直接关闭Dialog
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.llCallVideo.setOnClickListener(this::startVideoCall);
        binding.llCallAudio.setOnClickListener(this::startVoiceCall);
    }
}
