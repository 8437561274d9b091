/*
 * Shows a full-screen dialog with HTML-formatted text, a close icon and a confirm button, and
 * reports the user's choice through PhotoActionListener. setContent stores its text in the static
 * htmlContent, so onCreateView can render it through bindContent once the binding exists. If the
 * view is already built, setContent also updates the text directly. Both buttons dismiss the
 * dialog first and then call the listener.
 */
package com.welrovik.module_chat.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welrovik.module_chat.databinding.ChatPopPriPhotoBinding;

import resource.ResourceIds;

public class PriPhotoDialog extends DialogFragment {

    public ChatPopPriPhotoBinding binding;

    /**
     * Static, so the last text set is shared by every instance of this dialog, including ones
     * created later.
     */
    public static String htmlContent = "";
    public PhotoActionListener listener; // 回调接口

    public interface PhotoActionListener {
        void onCancel(); // 点击取消的回调
        void onConfirm(); // 点击确认的回调
    }

    private void onCancelClick(View view) {
        this.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClick(View view) {
        this.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * Requires binding to be non-null, so it is called only from onCreateView, right after
     * inflation.
     */
    public final void bindContent() {
        binding.tvDes.setText(Html.fromHtml(htmlContent));
        binding.ivClose.setOnClickListener(this::onCancelClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }
    public void setContent(String content) {

        if(binding !=null) {
            binding.tvDes.setText(Html.fromHtml(content));
        }

        htmlContent = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and takes the dialog's look from the priPhotoStyle theme.
        setStyle(STYLE_NO_TITLE, ResourceIds.StyleIds.priPhotoStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChatPopPriPhotoBinding.inflate(inflater, container, false);
        bindContent();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A zero dim amount with FLAG_DIM_BEHIND set leaves the area behind undimmed, and
        // MATCH_PARENT on both axes makes the window fill the screen.
        params.dimAmount = 0.f;
        params.gravity = Gravity.CENTER;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
