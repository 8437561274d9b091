/*
 * Second registration screen. The user either picks and uploads an avatar or skips through the
 * action-bar button, and both paths end by calling sendMessage on the routed chat service and then
 * logging in. onCreate injects loginResponse, and that session object is carried through the
 * upload, where its profile is updated from the server reply, into the login that saves it.
 * Tapping the photo checks the media permission and opens a single-image picker; its result lands
 * in onActivityResult and sets avatarFile, which uploadAvatar requires. loginSucceeded is set only
 * on the login path and makes finish use a fade transition.
 */
package com.welrovik.module_user.activity;

import app.core.ImageLoader;
import app.core.SessionManager;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;
import com.welrovik.module_user.databinding.UserActivityRegisterStep2Binding;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import picker.PictureStyleFactory;
import picker.PictureSelectionConfig;

import java.io.File;
import java.util.List;

import retrofit2.Response;

import app.model.LabelValue;
import app.model.UserInfo;
import app.model.UserSession;

import event.AuthEventType;
import event.ProfileEventType;

import res.Resources2;

import router.RouterHelper;
import app.callback.RequestCallback2;
import manager.ActivityManager2;
import placeholder.ImagePlaceholders;
import permission.PermissionRequester;
import util.ClickUtils;
import toast.ToastUtils;
import bus.EventBusHelper;
import response.ApiResponse;
import app.api3.ApiRequests;

@Route(path = "/user/register/step2/activity", name = "Register Step 2")
public class RegisterStep2Activity extends BaseActivity<UserActivityRegisterStep2Binding> implements View.OnClickListener {

    /**
     * Required session from the previous step. It is null when the extra is missing, and in that
     * case onCreate finishes immediately.
     */
    @Autowired(desc = "Login Response", name = "loginResponse", required = true)
    public UserSession loginResponse;

    /**
     * Image chosen in the picker. It stays null until a selection arrives, and uploadAvatar
     * refuses to continue while it is null.
     */
    public File avatarFile;
    /**
     * Set to true just before the main screen is opened, so a later finish plays the fade
     * animation instead of the default one.
     */
    public boolean loginSucceeded;

    /**
     * super.finish runs first. The transition override applies only after a successful login, so
     * every other exit uses the default animation.
     */
    @Override
    public void finish() {
        super.finish();
        if (loginSucceeded) {
            this.overridePendingTransition(Resources2.anim.common_activity_fade_in, Resources2.anim.common_activity_fade_out);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the gallery and the camera request codes are handled. A cancelled result leaves
        // avatarFile unchanged.
        if (resultCode == RESULT_OK
                && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty result keeps the previous avatarFile, which is then loaded into the image
            // view again below.
            if (selectList.size() != 0) {
                LocalMedia media = selectList.get(0);
                // A cropped image uses the crop output path. Otherwise the Android Q copy path is
                // used when it is non-empty, with the original path as the fallback.
                if (media.isCut()) {
                    avatarFile = new File(media.getCutPath());
                } else {
                    avatarFile = new File(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                }
            }
            if (avatarFile != null) {
                ImageLoader.withFragmentActivity(this)
                        .load(avatarFile.getAbsolutePath())
                        .apply(ImagePlaceholders.avatarOptions())
                        .into(binding.photoImage);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored before any view is dispatched.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == Resources2.id.iv_photo) {
            PermissionRequester permissionRequester = PermissionRequester.with(this);
            // API 33 and above need READ_MEDIA_IMAGES; older versions ask for
            // WRITE_EXTERNAL_STORAGE instead.
            String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? Manifest.permission.READ_MEDIA_IMAGES
                    : Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (permissionRequester.isGranted(permission)) {
                openGalleryForAvatar();
            } else {
                // This branch only requests the permission; nothing in this method opens the
                // gallery after the request.
                PermissionRequester.with(this).request(permission);
            }
        } else if (v.getId() == Resources2.id.btn_continue) {
            // Continue uploads the avatar and then logs in; the action-bar button is the path that
            // skips the upload.
            uploadAvatar();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the null check, because it is what fills loginResponse from
        // the intent.
        RouterHelper.getInstance().inject(this);
        if (loginResponse == null) {
            finish();
            return;
        }
        getSuperActionBar().setTitle(getString(Resources2.string.user_register_step_2_title));
        // The view is inflated with attachToRoot false so it can be added explicitly after the
        // container is cleared, which leaves it as the container's only child.
        TextView btnText = (TextView) LayoutInflater.from(this).inflate(Resources2.layout.user_register_step2_action_bar_right, getSuperActionBar().getRightContainer(), false);
        getSuperActionBar().getRightContainer().removeAllViews();
        getSuperActionBar().getRightContainer().addView(btnText);
        getSuperActionBar().setMiddleContainerMargin(getSuperActionBar().getRightContainer(), false);
        // The listener is on the whole right container, not just the text view, and it goes
        // straight to login without an avatar.
        getSuperActionBar().getRightContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginAfterRegister();
            }
        });
        showRegisterDescription();
    }

    /**
     * Single mode with direct return and preview off sends one pick straight back to
     * onActivityResult under CHOOSE_REQUEST. The camera entry is also offered.
     */
    public final void openGalleryForAvatar() {
        PictureSelectionModel pictureSelectionModel = PictureSelectionConfig.applyCommonConfig(PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureUIStyle(PictureStyleFactory.createDefaultStyle(this)));
        pictureSelectionModel.selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isPreviewImage(false)
                .isCamera(true);
        pictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public final void showRegisterDescription() {
        // The description's format argument is the account from the session manager, not a value
        // from loginResponse.
        binding.descText.setText(getString(Resources2.string.user_register_step_2_desc_1_param, SessionManager.getInstance().getAccount()));
    }

    @Override
    public UserActivityRegisterStep2Binding createBinding() {
        return UserActivityRegisterStep2Binding.inflate(getLayoutInflater());
    }

    /**
     * Shows loading, resolves the chat service by route and, when one is found, calls sendMessage
     * with the profile signature and nickname. The login is saved only in that call's success
     * callback; every other outcome just hides loading and the user stays on this screen.
     */
    public final void loginAfterRegister() {
        showLoading();
        ChatService chatService = (ChatService) RouterHelper.getInstance().build("/chat/service").navigation(RegisterStep2Activity.this);
        if (chatService != null) {
            chatService.sendMessage(loginResponse.getProfile().getSignature(), loginResponse.getNickname(), new RequestCallback2() {
                @Override
                public void onSuccess() {
                    // The flag is set before navigation so that a later finish of this activity
                    // uses the fade transition.
                    loginSucceeded = true;
                    // The session is persisted and LOGIN is broadcast before the main screen is
                    // opened with the registered flag set to true.
                    SessionManager.getInstance().saveLoginResult(loginResponse, false);
                    EventBusHelper.getDefault().post(AuthEventType.LOGIN);
                    RouterHelper.getInstance().build("/main/activity").withBoolean(app.route.MainRoutes.MAIN_REGISTERED_KEY, true).navigation(RegisterStep2Activity.this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {

                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            // Once the main screen has arrived, every activity tracked by the
                            // activity manager is closed.
                            ActivityManager2.getInstance().finishAll();

                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {

                        }
                    });

                    // Progress is dismissed right after navigation is requested, without waiting
                    // for arrival.
                    dismissProgress();
                }

                @Override
                public void onFailed(int code) {
                    dismissProgress();
                }

                @Override
                public void onException(Throwable exception) {
                    dismissProgress();
                }
            });
        } else {
            // When no chat service is found there is no login; loading is cleared and the screen
            // stays.
            dismissProgress();
        }
    }

    /**
     * Without a chosen file it warns and stops. Otherwise it uploads the file, copies the returned
     * fields into the profile and then runs the same chat and login sequence as
     * loginAfterRegister.
     */
    public final void uploadAvatar() {
        if (avatarFile == null) {
            ToastUtils.warning(this, getString(Resources2.string.user_register_step_2_photo_choose_prompt)).show();
            return;
        }
        showLoading();
        ApiRequests.uploadAvatar(this, avatarFile, new DefaultCallback<ApiResponse<LabelValue>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<LabelValue>> response) {
                super.onSuccess(response);
                // Any exception while reading the reply, such as a null body or null data, is only
                // printed. The login sequence below still runs with the profile as it was.
                try {
                    final UserInfo userInfo = loginResponse.getProfile();
                    // The reply is mapped so that label becomes the avatar, detail the title and
                    // value the intro.
                    userInfo.setAvatar(response.body().getData().getLabel());
                    userInfo.setTitle(response.body().getData().getDetail());
                    userInfo.setIntro(response.body().getData().getValue());
                    loginResponse.setProfile(userInfo);
                    // Listeners are told the avatar changed before the login is attempted.
                    EventBusHelper.getDefault().post(ProfileEventType.UPDATE_AVATAR);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // These are the same steps as loginAfterRegister, run inside the upload success
                // path.
                ChatService chatService = (ChatService) RouterHelper.getInstance().build("/chat/service").navigation(RegisterStep2Activity.this);
                if (chatService != null) {
                    chatService.sendMessage(loginResponse.getProfile().getSignature(), loginResponse.getNickname(), new RequestCallback2() {
                        @Override
                        public void onSuccess() {
                            loginSucceeded = true;
                            SessionManager.getInstance().saveLoginResult(loginResponse, false);
                            EventBusHelper.getDefault().post(AuthEventType.LOGIN);
                            RouterHelper.getInstance().build("/main/activity").withBoolean(app.route.MainRoutes.MAIN_REGISTERED_KEY, true).navigation(RegisterStep2Activity.this, new NavigationCallback() {
                                @Override
                                public void onFound(Postcard postcard) {

                                }

                                @Override
                                public void onLost(Postcard postcard) {

                                }

                                @Override
                                public void onArrival(Postcard postcard) {
                                    ActivityManager2.getInstance().finishAll();

                                }

                                @Override
                                public void onInterrupt(Postcard postcard) {

                                }
                            });

                            dismissProgress();
                        }

                        @Override
                        public void onFailed(int code) {
                            dismissProgress();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            dismissProgress();
                        }
                    });
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // An upload failure hides loading and shows an error toast. No login is tried, so
                // the user can pick another image or skip.
                super.onFailure(code, message);
                dismissProgress();
                ToastUtils.error(RegisterStep2Activity.this, getString(Resources2.string.user_register_step_2_photo_failure_prompt)).show();

            }
        });
    }
}
