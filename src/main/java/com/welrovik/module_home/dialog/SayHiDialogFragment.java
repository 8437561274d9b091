/*
 * Dialog for sending a greeting to a list of user ids passed in its arguments. onCreate reads the
 * ids and closes the dialog when none are present; setupViews prefills the text field with a
 * random entry from a string array and keeps a live character count. The send button posts a
 * SayHiRequest through HomeApi. On success it shows a success toast, passes the trimmed text to
 * the optional listener and closes; on failure it re-enables the button and shows an error toast.
 */
package com.welrovik.module_home.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_home.databinding.HomeDialogSayHiBinding;

import toast.ToastUtils;

import request.SayHiRequest;

import api.HomeApi;

import retrofit2.Response;

import res.R;

import response.ApiResponse;

import java.util.ArrayList;
import java.util.Random;

public class SayHiDialogFragment extends BaseDialogFragment<HomeDialogSayHiBinding> {

    /**
     * Bundle key under which showDialog stores the target user ids.
     */
    public static final String EXTRA_USER_IDS = "intent_param_list_user_string_id";

    public interface OnSayHiSentListener {

        void onSent(String content);
    }

    public ArrayList<String> userIds;

    public OnSayHiSentListener callback;

    @Override
    public HomeDialogSayHiBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeDialogSayHiBinding.inflate(inflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without target users there is nothing to send
        try {
            // getArguments() is null when no arguments were set; the resulting exception lands in
            // the catch and also dismisses.
            userIds = getArguments().getStringArrayList(EXTRA_USER_IDS);

            if (userIds == null || userIds.size() <= 0) {
                dismiss();
            }
        } catch (Exception e) {
            dismiss();
        }
    }

    /**
     * The ids go into the arguments bundle, while the listener is kept only as a field.
     */
    public static void showDialog(FragmentManager fragmentManager, ArrayList<String> userIds, OnSayHiSentListener callback) {
        SayHiDialogFragment dialog = new SayHiDialogFragment();

        Bundle args = new Bundle();
        args.putStringArrayList(EXTRA_USER_IDS, userIds);
        dialog.setArguments(args);

        dialog.setCallback(callback);

        dialog.show(fragmentManager, dialog.toString());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    public void setCallback(OnSayHiSentListener callback) {
        this.callback = callback;
    }

    public final void setupViews() {
        binding.getRoot().setOnClickListener(this::onCloseClick);
        binding.getRoot().setSoundEffectsEnabled(false);

        // Setting a null listener still makes the panel clickable, so taps inside it are consumed
        // instead of reaching the root's dismiss listener.
        binding.rlContent.setOnClickListener(null);
        binding.rlContent.setSoundEffectsEnabled(false);

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed length over 50; for example, text "  hello " gives 5/50.
                binding.tvNumber.setText(binding.etContent.getText().toString().trim().length() + "/50");
            }
        });

        // Prefill with a random greeting
        String[] contents = getResources().getStringArray(R.array.home_dialog_say_hi_content_list);
        // nextInt picks an index from 0 to length-1; setText fires the watcher, so the counter is
        // filled for the prefilled text too.
        Random random = new Random();
        binding.etContent.setText(contents[random.nextInt(contents.length)]);

        binding.btnSubmit.setOnClickListener(this::onSendClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSendClick(View v) {
        sendGreeting(binding.etContent.getText().toString().trim());
    }

    public final void sendGreeting(String content) {
        // Disabled while the request runs so repeated taps do not send again; only onFailure turns
        // it back on, since success dismisses.
        binding.btnSubmit.setEnabled(false);

        HomeApi.sayHi(this, new SayHiRequest(userIds), new DefaultCallback<ApiResponse<Void>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<Void>> result) {
                super.onSuccess(result);

                ToastUtils.success(getContext(), getString(R.string.home_dialog_say_hi_success_prompt)).show();

                if (callback != null) {
                    // content is the trimmed text captured when send was tapped.
                    callback.onSent(content);
                }

                dismiss();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);

                binding.btnSubmit.setEnabled(true);
                ToastUtils.error(getContext(), getString(R.string.home_dialog_say_hi_failure_prompt)).show();
            }
        });
    }
}
