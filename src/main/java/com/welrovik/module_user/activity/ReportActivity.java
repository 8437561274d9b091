/*
 * Report screen for one user. The reported id and position arrive by injection, a two-column grid
 * lists the reasons, and the user writes text and attaches one image before submitting everything
 * to the report request. onCreate closes the screen unless the id is non-empty and the position is
 * non-zero. The image picked in the gallery reaches onActivityResult and is stored in imageFile,
 * which submitReport requires along with non-empty text. A successful report broadcasts a
 * BlockEvent for the user and shows a success dialog that finishes the activity.
 */
package com.welrovik.module_user.activity;

import app.core.ImageLoader;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_user.adapter.ReportReasonAdapter;
import com.welrovik.module_user.databinding.UserActivityReportBinding;
import com.welrovik.module_user.dialog.ReportSuccessDialogFragment;
import com.welrovik.module_user.utils.ReportReasonSpaceItemDecoration;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import util.DimenUtil;

import picker.PictureStyleFactory;
import picker.PictureSelectionConfig;

import bus.EventBusHelper;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import event.BlockEvent;

import res.Resources2;

import router.RouterHelper;
import placeholder.ImagePlaceholders;
import permission.PermissionRequester;
import util.ClickUtils;
import toast.ToastUtils;
import response.ApiResponse;
import app.api3.ApiRequests;

@Route(path = "/user/report/activity", name = "Report")
public class ReportActivity extends BaseActivity<UserActivityReportBinding> implements View.OnClickListener {

    @Autowired(desc = "userStringId", name = "userStringId", required = true)
    public String userStringId;

    /**
     * A value of 0 counts as absent, because onCreate rejects it.
     */
    @Autowired(desc = "Report Position", name = "position", required = true)
    public int position;

    /**
     * Created in initView. submitReport reads the selected reason from it, so initView must have
     * run first.
     */
    public ReportReasonAdapter reasonAdapter;
    /**
     * The chosen attachment. It stays null until the picker returns, and submit is refused while
     * it is null.
     */
    public File imageFile;

    public final void initView() {
        // Two columns, and the grid itself never scrolls vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.reasonList.setLayoutManager(gridLayoutManager);
        // The decoration gets the same column count of 2 and two spacings given in dp, converted
        // to pixels.
        binding.reasonList.addItemDecoration(new ReportReasonSpaceItemDecoration(2,
                DimenUtil.dp2px(20.0F),
                DimenUtil.dp2px((float) 19.5)));
        reasonAdapter = new ReportReasonAdapter();
        binding.reasonList.setAdapter(reasonAdapter);
    }

    @NotNull
    public final DefaultCallback<ApiResponse<Void>> createReportCallback() {
        return new
                DefaultCallback<ApiResponse<Void>>(this) {

                    // A small wrapper so the dialog can be given a method reference that closes
                    // this activity.
                    private void finishActivity() {
                        ReportActivity.this.finish();
                    }

                    @Override
                    public void onSuccess(Response<ApiResponse<Void>> response) {
                        super.onSuccess(response);
                        // A BlockEvent carrying the reported id is posted before the success
                        // dialog is shown.
                        EventBusHelper.getDefault().post(new BlockEvent(userStringId));
                        // The dialog invokes finishActivity, so the screen stays open until then.
                        ReportSuccessDialogFragment.showDialog(getSupportFragmentManager(), this::finishActivity);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Failure only shows a toast; the text and image stay in place for another
                        // try.
                        ToastUtils.showError(Resources2.string.user_report_failure_prompt);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissProgress();
                    }
                };
    }

    /**
     * Open gallery and select image
     */
    public final void openGalleryForImage() {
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

    /**
     * Submit report
     */
    public final void submitReport() {

        // Reason ids sent to the server are one-based: selected index 0 is sent as 1, and index 1
        // as 2.
        int reasonId = reasonAdapter.getSelectedIndex() + 1;
        String content = binding.contentEdit.getText().toString().trim();
        // The content is trimmed first, so text made only of spaces counts as empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showWarning(Resources2.string.user_report_content_empty_prompt);
            return;
        } else if (imageFile == null) {
            ToastUtils.showWarning(Resources2.string.user_report_image_empty_prompt);
        } else {
            // The loading shown here is dismissed by the callback's onFinish.
            showLoading();
            if (imageFile != null) {
                ApiRequests.reportUserWithImage(this, userStringId, position, reasonId, content, imageFile, createReportCallback());
            } else {
                ApiRequests.reportUser(this, userStringId, position, reasonId, content, createReportCallback());
            }
        }
    }

    @Override
    public UserActivityReportBinding createBinding() {
        return UserActivityReportBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK
                && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() != 0) {
                LocalMedia media = selectList.get(0);
                if (media.isCut()) {
                    imageFile = new File(media.getCutPath());
                } else {
                    imageFile = new File(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                }
            }
            if (imageFile != null) {
                ImageLoader.withFragmentActivity(this)
                        .load(imageFile.getAbsolutePath())
                        .apply(ImagePlaceholders.photoOptions())
                        .into(binding.photoImage);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == Resources2.id.iv_photo) {
            // API 33 and above need READ_MEDIA_IMAGES; older versions ask for
            // WRITE_EXTERNAL_STORAGE.
            String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? Manifest.permission.READ_MEDIA_IMAGES
                    : Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (PermissionRequester.with(this).isGranted(permission)) {
                openGalleryForImage();
            } else {
                PermissionRequester.with(this).request(permission);
            }
        } else if (v.getId() == Resources2.id.btn_submit) {
            submitReport();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterHelper.getInstance().inject(this);
        // Both injected values must be valid before the view is built; otherwise the activity
        // closes without setting a title or building the grid.
        if (!TextUtils.isEmpty(userStringId) && (position != 0)) {
            getSuperActionBar().setTitle(getString(Resources2.string.report));
            initView();
        } else {
            finish();
        }
    }
}
