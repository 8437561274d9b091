/*
 * Dialog that shows a user's avatar and a title from a RetentionInfo and offers an exit button and
 * a chat button. setData stores the info in the fragment arguments and onCreate reads it back into
 * the data field. onViewCreated then wires the clicks before filling the views. Tapping outside
 * the content panel or choosing exit dismisses, and exit also notifies the registered listener.
 * Chat opens the chat route with that user.
 */
package com.welrovik.module_main.dialog;

import com.alibaba.android.arouter.launcher.ARouter;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_main.databinding.MainDialogExitRetentionBinding;
import com.google.gson.Gson;

import bean.RetentionInfo;

/**
 * Desc   : 退出挽留弹窗
 */
public class ExitRetentionDialogFragment extends BaseDialogFragment<MainDialogExitRetentionBinding> {

  /**
   * Held only in this field, not in the arguments, so it must be set again if the fragment is
   * recreated.
   */
  public ExitListener exitListener;
  public RetentionInfo data;

  public void setExitListener(ExitListener exitListener) {
    this.exitListener = exitListener;
  }

  /**
   * Must be called before the fragment is created, because only onCreate copies the arguments into
   * data; without it bindData dereferences a null data.
   */
  public void setData(RetentionInfo data) {
    Bundle args = new Bundle();
    args.putSerializable("data", data);
    setArguments(args);
  }

  @Override
  public MainDialogExitRetentionBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
    return MainDialogExitRetentionBinding.inflate(inflater);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      data = (RetentionInfo) getArguments().getSerializable("data");
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindListeners();
    bindData();
  }

  public final void bindListeners() {
    binding.getRoot().setOnClickListener(this::onRootClick);
    binding.getRoot().setSoundEffectsEnabled(false);
    // A null listener still marks the panel clickable, so taps inside it are consumed and do not
    // reach the root's dismiss handler.
    binding.content.setOnClickListener(null);
    binding.content.setSoundEffectsEnabled(false);
    binding.exitButton.setOnClickListener(this::onExitClick);
    binding.chatButton.setOnClickListener(this::onChatClick);
  }

  public final void bindData() {
    ImageLoader.withSupportFragment(this)
      .load(data.getUser().getIntro())
      .apply(PlaceholderOptions.getAvatarPlaceholder())
      .into(binding.avatar);
    binding.title.setText(data.getTitle());
  }

  private void onRootClick(View view) {
    dismiss();
  }

  private void onExitClick(View v) {
    dismiss();
    if (exitListener != null) {
      exitListener.onExit();
    }
  }

  private void onChatClick(View v) {
    ARouter.getInstance()
      .build("/chat/social_contact/activity")
      .withString("jump_into_chat_act", new Gson().toJson(data.getUser()))
      .navigation(getContext());
    dismiss();
  }

  public interface ExitListener {
    void onExit();
  }
}
