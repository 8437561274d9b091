package com.welrovik.module_user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.welrovik.module_base.fragment.BaseFragment;
import com.welrovik.module_user.activity.EditInfoActivity;
import com.welrovik.module_user.activity.MyGiftActivity;
import com.welrovik.module_user.activity.SettingActivity;
import com.welrovik.module_user.activity.VisitorsActivity;
import com.welrovik.module_user.databinding.UserFragmentMineBinding;

import app.core.PlaceholderOptions;
import app.core.SessionManager;
import app.core.UserInfoManager;
import app.model.UserInfo;
import app.route.UserRoutes;
import result.LoginResult;
import router.RouterHelper;
import utils.StatusBarUtils;

/**
 * "Mine" tab: own avatar, name and signature, VIP mark, and the cards that open settings, VIP,
 * diamonds, gifts, visitors and system notices.
 */
@Route(path = UserRoutes.USER_MINE_FRAGMENT_PATH, name = "Mine")
public class MineFragment extends BaseFragment<UserFragmentMineBinding> {

    @Override
    public UserFragmentMineBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserFragmentMineBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyStatusBarPadding(getActivity(), binding.viewStatus);
        binding.llMineSetting.setOnClickListener(v -> SettingActivity.start(requireContext()));
        binding.ivMineHead.setOnClickListener(v -> EditInfoActivity.start(requireContext()));
        binding.llMineNickname.setOnClickListener(v -> EditInfoActivity.start(requireContext()));
        binding.llMineVisitorsCard.setOnClickListener(v -> VisitorsActivity.start(requireContext()));
        binding.llMineMyGiftCard.setOnClickListener(v -> MyGiftActivity.start(requireContext()));
        binding.llMineVipCard.setOnClickListener(v -> RouterHelper.getInstance().build(UserRoutes.USER_LOGIN_VIP_ACTIVITY_PATH).navigation(requireContext()));
        binding.llMineDiamondCard.setOnClickListener(v -> RouterHelper.getInstance().build(UserRoutes.USER_LOGIN_DIAMOND_ACTIVITY_PATH).navigation(requireContext()));
        binding.llUnreadMsg.setOnClickListener(v -> RouterHelper.getInstance().build(UserRoutes.USER_SYSTEM_NOTIFY_ACTIVITY_PATH).navigation(requireContext()));
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (binding == null) {
            return;
        }
        UserInfo user = SessionManager.getInstance().getUser();
        if (user != null) {
            binding.tvMineNickname.setText(user.getName());
            binding.ivSign.setText(user.getCity());
            Glide.with(this).load(user.getIntro()).apply(PlaceholderOptions.getGenderAvatarPlaceholder(user.getAddress())).into(binding.ivMineHead);
        }
        binding.ivMineVipLabel.setVisibility(UserInfoManager.getInstance().isAvailable() ? View.VISIBLE : View.GONE);
        UserInfoManager.getInstance().fetchUserInfoWithOwner(this, new UserInfoManager.UserInfoCallback() {
            @Override
            public void onSuccess(LoginResult info) {
                if (binding != null) {
                    binding.ivMineVipLabel.setVisibility(UserInfoManager.getInstance().isAvailable() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }
}
