/*
 * Shows a confirm/cancel dialog whose title is one text string. showDialog stores the text in the
 * arguments bundle and sets the listener directly on the instance before showing it. onCreate
 * reads the text back and dismisses if it is empty. onViewCreated then wires the clicks and shows
 * the text. The listener lives only in a field, not in the arguments, so a fragment recreated by
 * the system has none, and its buttons just dismiss.
 */
package com.welrovik.module_common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import utils.StringUtils;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_common.databinding.CommonDialogCommonBinding;

public class CommonDialogFragment extends BaseDialogFragment<CommonDialogCommonBinding> {

    public static final String CONTENT_KEY = "intent_param_string_content";

    /// PARAMS
    public String content;
    public CommonDialogFragment.ActionListener listener;

    public static void showDialog(final FragmentManager fm,
                            final String content,
                            ActionListener listener) {
        // An empty text returns before any fragment is created, so nothing is shown and the
        // listener is never called.
        if (StringUtils.isEmpty(content)) return;
        final CommonDialogFragment fragment = new CommonDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(CONTENT_KEY, content);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        fragment.show(fm, fragment.toString());
    }
    /// EVENTS

    private void onRootClick(final View view) {
        dismiss();
    }

    /**
     * The listener is told before dismiss, so its code runs while the dialog is still attached.
     */
    private void onCancelClick(final View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    private void onConfirmClick(final View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    /// METHODS


    public void setListener(final ActionListener listener) {
        this.listener = listener;
    }

    /// OVERRIDES
    @Override
    public CommonDialogCommonBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CommonDialogCommonBinding.inflate(inflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind params
        final Bundle arguments = getArguments();
        // A missing arguments bundle makes getString throw a NullPointerException. It is caught
        // here, so both that case and an empty string end in dismiss.
        try {
            content = arguments.getString(CONTENT_KEY);
            if (StringUtils.isEmpty(content))
                dismiss();
        } catch (Exception e) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListeners();
        bindContent();
    }

    //// INIT METHODS

    public final void initListeners() {
        // root
        binding.getRoot().setOnClickListener(v -> onRootClick(v));
        // A tap outside the content dismisses the dialog silently, without the click sound.
        binding.getRoot().setSoundEffectsEnabled(false);
        // dialog
        binding.rlContent.setOnClickListener(null);
        binding.rlContent.setSoundEffectsEnabled(false);
        // cancel
        binding.btnCancel.setOnClickListener(v -> onCancelClick(v));
        // confirm
        binding.btnConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    public final void bindContent() {
        // The text goes into tvTitle. The dialog has no separate message field.
        binding.tvTitle.setText(content);
    }

    /// INTERFACE

    public interface ActionListener {
        void onConfirm();
        void onCancel();
    }
}
