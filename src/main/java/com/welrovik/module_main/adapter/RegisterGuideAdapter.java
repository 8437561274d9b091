/*
 * Adapter that shows users as avatar images, one image per cell, with at most six cells displayed.
 * Each cell's root view is the image itself, and convert loads the user's intro value into it with
 * the common avatar placeholder.
 */
package com.welrovik.module_main.adapter;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;

import app.model.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_main.databinding.MainItemRegisterGuideBinding;

import org.jetbrains.annotations.NotNull;

import res.ResourceIds;

public class RegisterGuideAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
  public RegisterGuideAdapter() {
    super(ResourceIds.LayoutIds.main_item_register_guide);
  }

  @Override
  public int getItemCount() {
    // Caps the count at six: ten users show six cells, four users show four, and the null check
    // keeps an absent list from failing here.
    return getData() != null && getData().size() > 6 ? 6 : super.getItemCount();
  }

  @Override
  public void convert(@NotNull BaseViewHolder helper, UserInfo item) {
    MainItemRegisterGuideBinding binding = MainItemRegisterGuideBinding.bind(helper.itemView);
    ImageLoader.withAppContext(getContext())
      .load(item.getIntro())
      .apply(PlaceholderOptions.getAvatarPlaceholder())
      .into(binding.getRoot());
  }
}
