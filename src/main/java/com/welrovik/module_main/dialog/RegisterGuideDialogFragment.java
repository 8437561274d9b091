/*
 * Register-guide dialog showing a title, a description and up to six user avatars in a
 * three-column grid. show3 requests the data, serializes the result to JSON in the fragment
 * arguments and shows the dialog. onCreate parses it back, and onViewCreated sets up the grid
 * before binding data. Any failure to obtain the data ends in a dismiss rather than an empty
 * dialog.
 */
package com.welrovik.module_main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovik.module_base.dialog.BaseDialogFragment;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_main.adapter.RegisterGuideAdapter;
import com.welrovik.module_main.databinding.MainDialogRegisterGuideBinding;
import com.welrovik.module_main.utils.RegisterGuideSpaceItemDecoration;
import com.google.gson.Gson;

import util.DimenUtil;

import bean.RegisterGuideInfo;

import response.ApiResponse;

import retrofit2.Response;

import request.ExitRetentionRequest;

/**
 * Desc   : 注册引导弹窗
 */
public class RegisterGuideDialogFragment extends BaseDialogFragment<MainDialogRegisterGuideBinding> {

  /**
   * Argument key for the JSON written by show3 and read back in onCreate.
   */
  public static final String RESPONSE_KEY = "intent_param_string_response";
  public RegisterGuideAdapter adapter;
  public RegisterGuideInfo data;

  @Override
  public MainDialogRegisterGuideBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
    return MainDialogRegisterGuideBinding.inflate(inflater);
  }

  public static void show3(FragmentActivity act, FragmentManager manager) {
    ExitRetentionRequest.load(act, new DefaultCallback<ApiResponse<RegisterGuideInfo>>(act) {
      @Override
      public void onSuccess(Response<ApiResponse<RegisterGuideInfo>> response) {
        super.onSuccess(response);
        // A null body or any other failure while building or showing the dialog is caught and
        // printed, so no dialog appears.
        try {
          RegisterGuideDialogFragment fragment = new RegisterGuideDialogFragment();
          Bundle args = new Bundle();
          args.putString(RESPONSE_KEY, new Gson().toJson(response.body().getData()));
          fragment.setArguments(args);
          // The instance's toString is used as the fragment transaction tag.
          fragment.show(manager, fragment.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      // Missing arguments or unparseable JSON land in the catch and dismiss. data then stays null,
      // which bindData also handles.
      data = RegisterGuideInfo.parse(getArguments().getString(RESPONSE_KEY));
    } catch (Exception e) {
      dismiss();
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
    bindData();
  }

  public final void initViews() {
    binding.getRoot().setOnClickListener(this::onRootClick);
    binding.getRoot().setSoundEffectsEnabled(false);
    binding.content.setOnClickListener(null);
    binding.content.setSoundEffectsEnabled(false);
    // Three columns with vertical scrolling turned off: the adapter's cap of six items fills
    // exactly two rows, so the grid never needs to scroll.
    binding.userList.setLayoutManager(new GridLayoutManager(getContext(), 3) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    // 11 dp is converted to pixels for both spacing values the decoration takes, and its span
    // count matches the layout's three columns.
    binding.userList.addItemDecoration(new RegisterGuideSpaceItemDecoration(3, DimenUtil.dp2px(11.0F), DimenUtil.dp2px(11.0F), false));
    adapter = new RegisterGuideAdapter();
    binding.userList.setAdapter(adapter);
    binding.goButton.setOnClickListener(this::onConfirmClick);
  }

  public final void bindData() {
    if (data != null) {
      binding.title.setText(data.getTitle());
      binding.description.setText(data.getContent());
      adapter.setList(data.getUsers());
    } else {
      dismiss();
    }
  }

  private void onRootClick(View view) {
    dismiss();
  }

  private void onConfirmClick(View view) {
    dismiss();
  }

}
