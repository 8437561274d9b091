/*
 * Fills the own-profile tab from the session each time it becomes visible, then refreshes it from
 * the backend and refreshes the VIP state from UserInfoManager. The click handlers set in
 * onViewCreated only navigate. The profile reply also stores the user in the session and may raise
 * the avatar hint once, guarded by avatarPrompted.
 */
package com.welrovik.module_user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.welrovik.module_base.fragment.BaseFragment;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_user.activity.EditInfoActivity;
import com.welrovik.module_user.activity.MyGiftActivity;
import com.welrovik.module_user.activity.SettingActivity;
import com.welrovik.module_user.activity.VisitorsActivity;
import com.welrovik.module_user.databinding.UserFragmentMineBinding;
import com.welrovik.module_user.dialog.HintUpdateAvatarDialog;

import app.api3.ApiRequests;
import app.core.PlaceholderOptions;
import app.core.SessionManager;
import app.core.UserInfoManager;
import app.model.UserInfo;
import app.route.UserRoutes;
import response.ApiResponse;
import result.LoginResult;
import retrofit2.Response;
import router.RouterHelper;
import utils.StatusBarUtils;

/**
 * "Mine" tab: own avatar, name and signature, VIP mark, and the cards that open settings, VIP,
 * diamonds, gifts, visitors and system notices.
 */
@Route(path = UserRoutes.USER_MINE_FRAGMENT_PATH, name = "Mine")
public class MineFragment extends BaseFragment<UserFragmentMineBinding> {

    /** The avatar prompt shows once while this tab lives, for an account without an avatar. */
    public boolean avatarPrompted;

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
        // The VIP and diamond screens are opened by route path. The other cards start their
        // activities directly.
        binding.llMineVipCard.setOnClickListener(v -> RouterHelper.getInstance().build(UserRoutes.USER_LOGIN_VIP_ACTIVITY_PATH).navigation(requireContext()));
        binding.llMineDiamondCard.setOnClickListener(v -> RouterHelper.getInstance().build(UserRoutes.USER_LOGIN_DIAMOND_ACTIVITY_PATH).navigation(requireContext()));
        binding.llUnreadMsg.setOnClickListener(v -> RouterHelper.getInstance().build(UserRoutes.USER_SYSTEM_NOTIFY_ACTIVITY_PATH).navigation(requireContext()));
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Returns when there is no view binding. The asynchronous callbacks below check binding
        // again for the same reason, since they may return after the view is gone.
        if (binding == null) {
            return;
        }
        // The cached session user is drawn first, so the tab is filled before the network reply
        // arrives.
        showUser(SessionManager.getInstance().getUser());
        // The account as the backend holds it now (after an edit or a purchase), kept for the screens that read the session's.
        ApiRequests.fetchMyProfile(this, new DefaultCallback<ApiResponse<UserInfo>>() {
            @Override
            public void onSuccess(Response<ApiResponse<UserInfo>> response) {
                super.onSuccess(response);
                UserInfo user = response.body().getData();
                // A reply without data, or one that arrives after the binding is gone, changes
                // neither the session nor the view.
                if (user == null || binding == null) {
                    return;
                }
                SessionManager.getInstance().setUser(user);
                showUser(user);
                // The hint needs three things: an empty avatar URL from getIntro, no earlier
                // prompt in this fragment's life, and a state not yet saved. The last matters
                // because a fragment transaction committed after that point throws.
                if (TextUtils.isEmpty(user.getIntro()) && !avatarPrompted && !isStateSaved()) {
                    avatarPrompted = true;
                    new HintUpdateAvatarDialog().show(getChildFragmentManager(), "hintUpdateAvatar");
                }
            }
        });
        // Set from the manager's current answer before the request, then set again in onSuccess
        // from the refreshed answer. A failure keeps the first value.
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

    /**
     * Draws the name, the getCity text in the signature view and the avatar from getIntro, with a
     * placeholder picked by getAddress. A null user leaves the views as they are.
     */
    private void showUser(UserInfo user) {
        if (user != null) {
            binding.tvMineNickname.setText(user.getName());
            binding.ivSign.setText(user.getCity());
            Glide.with(this).load(user.getIntro()).apply(PlaceholderOptions.getGenderAvatarPlaceholder(user.getAddress())).into(binding.ivMineHead);
        }
    }
}
