/*
 * Lets the user edit nickname, signature, height and weight, and manage a photo album of at most
 * nine items. onCreate fills the fields from the session user and loads the album. The album fetch
 * builds the grid adapter with an "add" header tile, and the tile opens a picker whose result is
 * appended to the adapter. Saving sends the profile first and then, on success, uploads the album
 * order together with any newly picked local files. The header tile is kept only while fewer than
 * nine items are in the adapter.
 */
package com.welrovik.module_user.activity;

import app.core.SessionManager;
import app.api3.ApiRequests;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_user.adapter.EditInfoAlbumsAdapter;
import com.welrovik.module_user.databinding.UserActivityEditInfomationBinding;
import com.welrovik.module_user.utils.AutoSpaceItemDecoration;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import data.AlbumItem;
import data.PhotoSort;
import data.ProgressRequest;
import data.ProgressResult;

import picker.PictureSelectionConfig;
import picker.PictureStyleFactory;

import toast.ToastUtils;
import util.DimenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import response.ApiResponse;

import app.model.UserInfo;

import res.Resources2;

public class EditInfoActivity extends BaseActivity<UserActivityEditInfomationBinding> {

    /**
     * Inflated in setupPhotoList and used as the adapter header; it is null until the album has
     * loaded.
     */
    public View addPhotoView;

    /**
     * Null until the album fetch succeeds. saveProfile checks this to decide whether an upload
     * step follows.
     */
    public EditInfoAlbumsAdapter albumsAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public UserActivityEditInfomationBinding createBinding() {
        return UserActivityEditInfomationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuperActionBar().setTitle(getResources().getString(Resources2.StringIds.Edit_information));
        getSuperActionBar().setActionBarLineHeight(3);
        binding.save.setOnClickListener(this::onSaveClick);
        binding.cm.setOnClickListener(this::onHeightRowClick);
        binding.kg.setOnClickListener(this::onWeightRowClick);
        // fillProfile closes the screen when no user is stored in the session.
        fillProfile(SessionManager.getInstance().getUser());
        loadAlbumPhotos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Accepts the 188 code that openPictureSelector uses, and also 909.
            if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> albums = PictureSelector.obtainMultipleResult(data);
                if (albums.size() != 0) {
                    List<AlbumItem> items = new ArrayList<>();
                    for (int i = 0; i < albums.size(); i++) {
                        // Picked files are marked local, so submitPhotos attaches them as file
                        // parts.
                        items.add(new AlbumItem(albums.get(i).getRealPath(), true));
                    }

                    albumsAdapter.addData(items);

                    // Example: 7 items plus 2 picked gives 9, so an existing header is removed. 5
                    // items plus 1 gives 6, so the header is added back if it was missing.
                    int albumCount = albumsAdapter.getData().size();
                    int headerCount = albumsAdapter.getHeaderLayoutCount();
                    if (albumCount < 9) {
                        if (headerCount == 0) {
                            albumsAdapter.addHeaderView(addPhotoView);
                        }
                    }
                    if (albumCount == 9) {
                        if (headerCount == 1) {
                            albumsAdapter.removeHeaderView(addPhotoView);
                        }
                    }

                }
            }
        }
    }

    /**
     * 填充编辑资料
     */
    public final void fillProfile(UserInfo userInfo) {
        // Without a session user there is nothing to edit, so the screen is closed.
        if (userInfo == null) {
            finish();
            return;
        }

        binding.nicknameInput.setText(userInfo.getName());
        binding.signInput.setText(userInfo.getCity());
        // Height is shown from getFollowCount and weight from getRank; saveProfile writes them
        // back through the matching setters.
        binding.heightInput.setText("" + userInfo.getFollowCount());
        binding.weightInput.setText("" + userInfo.getRank());
        binding.age.setText("" + userInfo.getAge());
    }

    public final void saveProfile() {
        // Only name, city, height and weight are set here; age is displayed but not sent.
        UserInfo userInfo =new UserInfo();
        userInfo.setName(binding.nicknameInput.getText().toString());
        userInfo.setCity(binding.signInput.getText().toString());
        String height = binding.heightInput.getText().toString();

        String weight = binding.weightInput.getText().toString();
        // An empty field is sent as 0; the fields take up to three digits only, so parseInt gets a number.
        userInfo.setFollowCount(Integer.parseInt(TextUtils.isEmpty(height) ? "0" : height));
        // Example: an empty weight field becomes "0" and is sent as 0, while "65" is sent as 65.
        userInfo.setRank(Integer.parseInt(TextUtils.isEmpty(weight) ? "0" : weight));
        showLoading();
        // This call saves the profile; on success the album is uploaded, which closes the screen
        // (without a loaded album the screen closes at once), and failures pick a message from the
        // server code.
        ApiRequests.submitProfile(this, userInfo, new DefaultCallback<ApiResponse<Void>>(this) {

            @Override
            public void onSuccess(Response<ApiResponse<Void>> response) {
                super.onSuccess(response);
                // Without a loaded album adapter there is nothing to upload, so success closes the
                // screen directly.
                if (albumsAdapter != null) {
                    submitPhotos();
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                int msgId = Resources2.StringIds.net_error_click_again;
                // Code 45 picks the improper-nickname text and 46 the improper-signature text; any
                // other code shows the generic retry message.
                if (code == 45) {
                    msgId = Resources2.StringIds.Improper_Nickname;
                } else if (code == 46) {
                    msgId = Resources2.StringIds.Improper_Signature;
                }
                ToastUtils.makeErrorText(EditInfoActivity.this, getResources().getString(msgId)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    public final void submitPhotos() {
        // photoSorts records every kept item in adapter order, and fileParts holds only the files
        // that still need uploading.
        List<PhotoSort> photoSorts = new ArrayList<>();
        List<MultipartBody.Part> fileParts = new ArrayList<>();

        List<AlbumItem> albums = albumsAdapter.getData();
        for (int i = 0; i < albums.size(); i++) {
            AlbumItem album = albums.get(i);
            // Items with id -1 are left out of both the order list and the upload.
            if (album.id == -1) {
                continue;
            }

            // Both server and local items are listed, so the server receives the full order, with
            // the local flag marking which ones have files attached.
            photoSorts.add(new PhotoSort(album.id, album.type, album.isLocal()));
            if (album.isLocal()) {
                File file = new File(album.path);
                String fileName = file.getName();
                // Example: "IMG_01.jpg" gives "jpg". For a name without a dot, lastIndexOf returns
                // -1 and the whole name is used.
                String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("photos",
                        fileName,
                        RequestBody.create(MediaType.parse((album.type == 1 ? "video/" : "image/") + ext), file));
                fileParts.add(filePart);
            }
        }

        String photoSortsParam = new GsonBuilder().create().toJson(photoSorts);
        Map<String, RequestBody> maps = new HashMap<>();
        // The order list travels as a text/plain "photoSorts" part next to the "photos" file
        // parts.
        maps.put("photoSorts", RequestBody.create(MediaType.parse("text/plain"), photoSortsParam));

        ApiRequests.updateAlbum(this, maps, fileParts, new DefaultCallback<ApiResponse<Void>>(this) {

            @Override
            public void onSuccess(Response<ApiResponse<Void>> response) {
                super.onSuccess(response);
                // The screen closes only after the album upload succeeds; on failure it stays open
                // with an error toast.
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ToastUtils.makeErrorText(EditInfoActivity.this, getResources().getString(Resources2.StringIds.net_error_click_again)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    private void onSaveClick(View v) {
        saveProfile();
    }

    /**
     * Tapping these rows moves focus to the height and weight fields.
     */
    private void onHeightRowClick(View v) {
        focusEditText(binding.heightInput);
    }

    private void onWeightRowClick(View v) {
        focusEditText(binding.weightInput);
    }

    public final void focusEditText(EditText editText) {
        editText.requestFocus();
        // The cursor is placed at the end of the existing text before the soft keyboard is
        // requested.
        editText.setSelection(editText.getText().length());
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    public final void loadAlbumPhotos() {
        showLoading();
        ApiRequests.fetchAlbum(this, new ProgressRequest(9), new DefaultCallback<ApiResponse<ProgressResult>>(this) {

            @Override
            public void onSuccess(Response<ApiResponse<ProgressResult>> response) {
                super.onSuccess(response);
                setupPhotoList(response.body().getData().items);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    public final void setupPhotoList(List<AlbumItem> albums) {
        // A 4-column grid with 6 dp spacing, both horizontal and vertical.
        binding.albumList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.albumList.addItemDecoration(new AutoSpaceItemDecoration(4, DimenUtil.dp2px(6.0F), DimenUtil.dp2px(6.0F)));

        albumsAdapter = new EditInfoAlbumsAdapter(albums);
        RecyclerView.ItemAnimator itemAnimator = binding.albumList.getItemAnimator();
        // Disabling change animations stops items from cross-fading when the adapter notifies a
        // change.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        binding.albumList.setAdapter(albumsAdapter);

        addPhotoView = View.inflate(this, Resources2.LayoutIds.user_pic_add, null);
        // The header is added here whatever the list size; it is only removed later by the add or
        // click handlers once nine items are present.
        albumsAdapter.setHeaderView(addPhotoView);
        // This keeps the add tile visible even when the album is empty.
        albumsAdapter.setHeaderWithEmptyEnable(true);
        addPhotoView.setOnClickListener(this::onAddPhotoClick);
        albumsAdapter.setOnItemClickListener(this::onAlbumItemClick);
    }

    private void onAddPhotoClick(View view) {
        openPictureSelector();
    }

    private void onAlbumItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Applies the same rule as onActivityResult: add the header below nine items, remove it at
        // exactly nine.
        int albumCount = adapter.getData().size();
        int headerCount = adapter.getHeaderLayoutCount();
        if (albumCount < 9) {
            if (headerCount == 0) {
                adapter.addHeaderView(addPhotoView);
            }
        }
        if (albumCount == 9) {
            if (headerCount == 1) {
                adapter.removeHeaderView(addPhotoView);
            }
        }
    }

    public final void openPictureSelector() {
        PictureSelectionModel model = PictureSelectionConfig.applyCommonConfig(PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureUIStyle(PictureStyleFactory.createNumberStyle(this)));
        // Multi-selection is capped at the free slots. Example: 6 photos already in the adapter
        // allow up to 3 more.
        model.selectionMode(PictureConfig.SINGLE)
                .isMaxSelectEnabledMask(true).selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(false)
                .isWithVideoImage(false)
                .maxSelectNum(9 - albumsAdapter.getData().size()).isCamera(true);
        // The result comes back through onActivityResult with code 188.
        model.forResult(188);
    }
}
