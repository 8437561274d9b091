/*
 * Lets the user pick one image and upload it as the own avatar. The current avatar is drawn from
 * the session user, and a gallery pick fills avatarFile and previews it. A tap on the update text
 * uploads only once a file exists. A successful upload writes the returned fields into the session
 * user, posts UPDATE_AVATAR and closes the screen.
 */
package com.welrovik.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_user.databinding.UserActivityUpdateAvatarBinding;

import java.io.File;
import java.util.List;

import app.api3.ApiRequests;
import app.core.PlaceholderOptions;
import app.core.SessionManager;
import app.model.LabelValue;
import app.model.UserInfo;
import bus.EventBusHelper;
import event.ProfileEventType;
import response.ApiResponse;
import retrofit2.Response;

/**
 * Avatar screen opened from the update-avatar hint: pick an image, then upload it as in
 * registration step 2 and store it on the own profile.
 */
public class UpdateAvatarActivity extends BaseActivity<UserActivityUpdateAvatarBinding> {

    /**
     * Null until an image is picked. Once it is set, the update text uploads instead of opening
     * the gallery.
     */
    public File avatarFile;

    /**
     * Not reached through the router; callers start it with this plain intent.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, UpdateAvatarActivity.class));
    }

    @Override
    public UserActivityUpdateAvatarBinding createBinding() {
        return UserActivityUpdateAvatarBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo user = SessionManager.getInstance().getUser();
        if (user != null) {
            // The avatar URL is read from getIntro, with a placeholder chosen by getAddress, as
            // the Mine tab draws it.
            Glide.with(this).load(user.getIntro()).apply(PlaceholderOptions.getGenderAvatarPlaceholder(user.getAddress())).into(binding.avatarImage);
        }
        binding.avatarImage.setOnClickListener(v -> openGallery());
        binding.updateAvatarText.setOnClickListener(v -> {
            if (avatarFile == null) {
                openGallery();
            } else {
                uploadAvatar();
            }
        });
    }

    public final void openGallery() {
        // Single selection that returns right after one tap, with the camera allowed. The result
        // arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!selectList.isEmpty()) {
                LocalMedia media = selectList.get(0);
                // A cropped image uses its cut path. Otherwise the Android Q copy path is used
                // when it is non-empty, else the plain path.
                avatarFile = new File(media.isCut() ? media.getCutPath()
                        : TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                Glide.with(this).load(avatarFile).apply(PlaceholderOptions.getAvatarPlaceholder()).into(binding.avatarImage);
            }
        }
    }

    public final void uploadAvatar() {
        showProgressDialog();
        ApiRequests.uploadAvatar(this, avatarFile, new DefaultCallback<ApiResponse<LabelValue>>() {
            @Override
            public void onSuccess(Response<ApiResponse<LabelValue>> response) {
                super.onSuccess(response);
                UserInfo user = SessionManager.getInstance().getUser();
                LabelValue value = response.body().getData();
                // The avatar, title and intro fields take the label, detail and value of the
                // reply. With no session user or no data, nothing changes and the screen stays
                // open.
                if (user != null && value != null) {
                    user.setAvatar(value.getLabel());
                    user.setTitle(value.getDetail());
                    user.setIntro(value.getValue());
                    SessionManager.getInstance().setUser(user);
                    EventBusHelper.getInstance().post(ProfileEventType.UPDATE_AVATAR);
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so the dialog closes on every outcome.
                dismissProgressDialog();
            }
        });
    }
}
