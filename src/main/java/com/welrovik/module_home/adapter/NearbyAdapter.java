/*
 * Binds UserInfo rows into the home_item_nearby layout: name, avatar, a gender badge showing the
 * age, a country image, an online marker, distance, and the hi and message icon pair. The payload
 * overload reuses the full two-argument bind when no payload is given. With SAY_HI_PAYLOAD it
 * refreshes only the hi and message icons.
 */
package com.welrovik.module_home.adapter;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;
import app.model.UserInfo;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovik.module_home.databinding.HomeItemNearbyBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import res.R;

public class NearbyAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public NearbyAdapter() {
        super(R.layout.home_item_nearby);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserInfo item) {
        HomeItemNearbyBinding binding = HomeItemNearbyBinding.bind(helper.itemView);
        //姓名
        binding.tvName.setText(item.getName());
        //头像
        ImageLoader.withAppContext(getContext()).load(item.getIntro()).apply(PlaceholderOptions.getAvatarPlaceholder()).into(binding.ivAvatar);
        //性别
        binding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(TextUtils.equals("1", item.getAddress()) ? R.mipmap.home_nearby_man : R.mipmap.home_nearby_women, 0, 0, 0);
        // getAddress() equal to "1" picks the man icon and background; anything else, null
        // included, picks the woman ones. The icon and background use the same test, so they
        // always agree.
        binding.tvGender.setBackground(ContextCompat.getDrawable(binding.tvGender.getContext(), TextUtils.equals("1", item.getAddress()) ? R.drawable.common_nearby_gender_man_bg : R.drawable.common_nearby_gender_woman_bg));
        // Appending "" forces a String argument, so setText(CharSequence) is called rather than
        // setText(int), which would read a number as a resource ID.
        binding.tvGender.setText(item.getAge() + "");
        //国家
        ImageLoader.withAppContext(getContext()).load(item.getBio()).placeholder(R.mipmap.home_nearby_country).into(binding.ivCountry);
        //是否在线
        binding.llOnline.setVisibility(item.active ? View.VISIBLE : View.GONE);
        //距离
        if (!TextUtils.isEmpty(item.getScore())) {
            // Shown only when getScore() is non-empty. TextUtils.isEmpty treats null as empty, so
            // a null score hides the view instead of printing "nullkm".
            binding.tvDistance.setVisibility(View.VISIBLE);
            binding.tvDistance.setText(item.getScore() + "km");
        } else {
            binding.tvDistance.setVisibility(View.GONE);
        }
        //是否vip
        binding.ivHi.setVisibility(item.isVip() ? View.GONE : View.VISIBLE);
        // ivHi and ivMsg are mutually exclusive on isVip. The SAY_HI_PAYLOAD branch applies the
        // same rule and must stay in step.
        binding.ivMsg.setVisibility(item.isVip() ? View.VISIBLE : View.GONE);
    }

    /**
     * Payload that refreshes only ivHi and ivMsg, leaving the rest of the row as bound.
     */
    public static final String SAY_HI_PAYLOAD = "sayHi";
    @Override
    public void convert(@NotNull BaseViewHolder helper, UserInfo item, @NotNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            // Only a String first payload is accepted by the cast below. Strings other than
            // SAY_HI_PAYLOAD change nothing.
            HomeItemNearbyBinding binding = HomeItemNearbyBinding.bind(helper.itemView);
            // only the first payload is looked at
            switch ((String) payloads.get(0)) {
                case SAY_HI_PAYLOAD:
                    binding.ivHi.setVisibility(item.isVip() ? View.GONE : View.VISIBLE);
                    binding.ivMsg.setVisibility(item.isVip() ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }
}
