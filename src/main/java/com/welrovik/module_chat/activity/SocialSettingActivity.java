/*
 * Shows a profile settings screen for the UserInfo passed in, with a switch to block the user and
 * a row that opens the report screen. A block goes through the user service resolved at
 * "/user/service". Success posts a BlockEvent and closes the screen. onBlockEvent also closes the
 * screen when a BlockEvent for the same nickname arrives from anywhere on the EventBus.
 */
package com.welrovik.module_chat.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_chat.databinding.ChatSocialSettingActivityBinding;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.route.service.interfaces.user.UserService;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import res.ResourceIds;

import api.model.EventRequest;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import response.ApiResponse;

import app.model.UserInfo;

import report.ReportPosition;

import event.BlockEvent;

public class SocialSettingActivity extends BaseActivity<ChatSocialSettingActivityBinding> {

    public UserInfo user;

    public static void start(Context context, UserInfo user) {
        Intent intent = new Intent(context, SocialSettingActivity.class);
        // UserInfo is passed as a Serializable extra, so onCreate reads it back with
        // getSerializableExtra.
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    @Override
    public ChatSocialSettingActivityBinding createBinding() {
        return ChatSocialSettingActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (UserInfo) getIntent().getSerializableExtra("user");
        // Without a user there is nothing to show or act on, so the screen closes before any view
        // is bound.
        if (user == null) {
            finish();
            return;
        }
        getTitleBar().setTitle("");
        ImageLoader
            .with(this)
            .load(user.getIntro())
            .apply(PlaceholderOptions.getGenderAvatarPlaceholder(user.getAddress()))
            .into(binding.ivAvatar);
        binding.tvName.setText(user.getName());
        binding.shBlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching on triggers a block. Switching off makes no call, and the switch
                // stays on after a failed request.
                if (isChecked) {
                    UserService service = (UserService) ARouter.getInstance().build("/user/service").navigation(SocialSettingActivity.this);
                    // If the user service cannot be resolved, the switch stays checked and no
                    // request is sent.
                    if (service == null) return;
                    service.blockUser(SocialSettingActivity.this, new EventRequest(user.getNickname()), new DefaultCallback<ApiResponse<Void>>(SocialSettingActivity.this) {
                        @Override
                        public void onSuccess(Response<ApiResponse<Void>> response) {
                            super.onSuccess(response);
                            // Posting the event also reaches this screen's own onBlockEvent, which
                            // calls finish as well; the extra finish call is harmless.
                            EventBus.getDefault().post(new BlockEvent(user.getNickname()));
                            ToastUtils.show(ResourceIds.StringIds.block_success);
                            SocialSettingActivity.this.finish();
                        }
                    });
                }
            }
        });
        binding.llReport.setOnClickListener(this::reportUser);
    }

    /**
     * 举报用户
     */
    private void reportUser(View v) {
        // The report screen receives the nickname as its user id, plus the position value for this
        // screen.
        ARouter.getInstance().build("/user/report/activity")
            .withString("userStringId", user.getNickname())
            .withInt("position", ReportPosition.POSITION_PERSONALINFO.getValue())
            .navigation(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent event) {
        // The nickname doubles as the id here, so a match closes this screen wherever the block
        // was made.
        if (event.userId.equals(user.getNickname())) {
            finish();
        }
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

}
