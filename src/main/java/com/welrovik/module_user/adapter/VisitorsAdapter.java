/*
 * Renders visitor profiles from UserInfo: avatar, nickname, online badge, a gender chip with age,
 * an optional sign line and an optional country image. vipMode, set in the constructor, picks the
 * avatar placeholder options. getIntro is loaded as the avatar, getAddress selects the gender
 * chip, getCity is the sign text and getBio is loaded as the country image.
 */
package com.welrovik.module_user.adapter;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_user.databinding.UserItemVisitorVipBinding;

import java.util.List;

import app.model.UserInfo;

import res.Resources2.DrawableIds;
import res.Resources2.ImageIds;
import res.Resources2.LayoutIds;

public class VisitorsAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public boolean vipMode;

    public VisitorsAdapter(boolean vipMode, List<UserInfo> userInfoList) {
        super(LayoutIds.user_item_visitor_vip, userInfoList);
        this.vipMode=vipMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserInfo item) {
        UserItemVisitorVipBinding binding = UserItemVisitorVipBinding.bind(holder.itemView);
        if (vipMode){
            ImageLoader.withAppContext(getContext())
                    .load(item.getIntro())
                    .apply(PlaceholderOptions.getAvatarPlaceholder())
                    .into(binding.ivHead);
        }else {
            ImageLoader.withAppContext(getContext())
                    .load(item.getIntro())
                    .apply(PlaceholderOptions.getCircleAvatarPlaceholder())
                    .into(binding.ivHead);
        }
        binding.tvNickname.setText(item.getName());
        // The online badge shows when either active or admin is true.
        binding.tvOnline.setVisibility(item.active || item.admin ? View.VISIBLE : View.GONE);

        // Icon and background are chosen by separate tests: the icon switches on "2" and the
        // background on "1", each falling back to its other resource for any other value.
        binding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(
                TextUtils.equals("2", item.getAddress()) ? ImageIds.user_vistor_women : ImageIds.user_vistor_man, 0, 0, 0);
        binding.tvGender.setBackground(ContextCompat.getDrawable(binding.tvGender.getContext(),
                TextUtils.equals("1", item.getAddress()) ? DrawableIds.common_nearby_gender_man_bg : DrawableIds.common_nearby_gender_woman_bg));
        // Concatenating with an empty string turns the age into text, so setText gets a
        // CharSequence rather than an int read as a resource id.
        binding.tvGender.setText(item.getAge() + "");
        // A null city becomes the text "null", but the next line hides the view in that case since
        // isEmpty treats null as empty.
        binding.tvSign.setText(item.getCity() + "");
        binding.tvSign.setVisibility(TextUtils.isEmpty(item.getCity()) ? View.GONE : View.VISIBLE);

        ImageLoader.withAppContext(getContext())
                .load(item.getBio())
                .into(binding.ivCountry);
        // The country image is requested even when getBio is empty and the view is then hidden;
        // visibility is set on every bind so recycled rows update.
        binding.ivCountry.setVisibility(TextUtils.isEmpty(item.getBio()) ? View.GONE : View.VISIBLE);
    }
}
