/*
 * Shows one user's profile, photos and videos, keyed by the userStringId launch extra. onCreate
 * injects that id, finishes at once if it is empty, and otherwise builds the action bar, scroll
 * behaviour and both lists before calling loadVipStatus. That call refreshes the viewer's own
 * info, then starts the profile, photo and video requests, whose callbacks fill the shared user
 * field and the two adapters. The photo and video lists, and several actions, branch on whether
 * UserInfoManager reports the viewer as available. Event bus handlers close the screen on a
 * matching block, reload on ChatRefreshEvent, and swap the hi and message buttons on a matching
 * say-hi.
 */
package com.welrovik.module_user.activity;

import app.rtc.CallLauncher;
import app.core.ImageLoader;
import app.core.PlaceholderOptions;
import app.core.UserInfoManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import router.RouterHelper;

import app.api.SayHiApi;
import app.api3.ApiRequests;

import callback.SendCallback;

import app.imagebrowser.ImageBrowser;
import app.imagebrowser.ImageItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_base.view.SuperActionBar;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.dialog.CommonDialogFragment;
import com.welrovik.module_common.dialog.GiftDialogFragment;
import com.welrovik.module_common.dialog.VipInterceptDialog;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;
import com.welrovik.module_common.view.EmptyView;
import com.welrovik.module_user.adapter.UserDetailPhotoAdapter;
import com.welrovik.module_user.adapter.UserDetailVideoAdapter;
import com.welrovik.module_user.databinding.UserActivityUserDetailBinding;
import com.google.gson.Gson;

import placeholder.ImagePlaceholders;

import util.ClickUtils;
import util.DimenUtil;
import utils.StatusBarUtils;
import util.TimeUtils;

import beans.SayHiRequest;

import toast.ToastUtils;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGAParser;

import bus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import api.model.AddressRequest;
import api.model.EventRequest;
import api.model.ListRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import response.ApiResponse;

import com.github.iielse.imageviewer.core.Photo;

import result.LoginResult;
import result.SayHiResult;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import app.model.AccountInfo;
import app.model.PageState;
import app.model.UserInfo;

import report.ReportPosition;

import event.BlockEvent;
import event.ChatRefreshEvent;
import event.SayHiEvent;

import u4.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

@Route(path = "/user/detail/activity", name = "User Detail")
public class UserDetailActivity extends BaseActivity<UserActivityUserDetailBinding> implements View.OnClickListener {

    @Override
    public UserActivityUserDetailBinding createBinding() {
        return UserActivityUserDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Filled by RouterHelper injection in onCreate from the launch extras. It is the key for the
     * profile, photo, video, report and block requests, and an empty value makes onCreate finish
     * the screen before any setup.
     */
    @Autowired(desc = "userStringId", name = "userStringId", required = true)
    public String userStringId;
    /**
     * Profile set by loadUser's success callback; null until then, which bindUserInfo and onClick
     * check before using it.
     */
    public UserInfo user;
    /**
     * Created in setupPhotoList, which onCreate runs before loadVipStatus so the photo callback
     * can call setList on it.
     */
    public UserDetailPhotoAdapter photoAdapter;
    public UserDetailVideoAdapter videoAdapter;
    /**
     * Built lazily on the first showGiftDialog call and then reused, so giftType, userId and
     * callback from that first call stay in effect for every later show.
     */
    public GiftDialogFragment giftDialog;

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    private void onMoreClick(View view) {
        toggleActionPanel();
    }

    /**
     * Any touch on the content closes the more panel; returning false leaves the touch unconsumed
     * so the scroll view still scrolls.
     */
    private boolean onContentTouch(View view, MotionEvent event) {
        hideActionPanel();
        return false;
    }

    private void onActionBarClick(View view) {
        hideActionPanel();
    }

    /**
     * giftType and userId only reach the dialog when it is first created; later calls show the
     * same instance with its original arguments, tagged by the dialog's toString().
     */
    public final void showGiftDialog(FragmentManager fragmentManager, int giftType, String userId, SendCallback callback) {
        if (giftDialog == null) {
            giftDialog = new GiftDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("giftType", giftType);
            bundle.putString("send_someone", userId);
            giftDialog.setArguments(bundle);
            giftDialog.setSendCallback(callback);
        }
        giftDialog.show(fragmentManager, giftDialog.toString());
    }

    /**
     * Only GONE counts as hidden, so a panel that is VISIBLE or INVISIBLE is switched to GONE, and
     * a GONE panel to VISIBLE.
     */
    public final void toggleActionPanel() {
        binding.morePopupBinding.getRoot().setVisibility(
                binding.morePopupBinding.getRoot().getVisibility() == View.GONE ?
                        View.VISIBLE : View.GONE);
    }

    public final void hideActionPanel() {
        if (binding.morePopupBinding.getRoot().getVisibility() != View.GONE) {
            binding.morePopupBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * The more icon opens the panel through onMoreClick. The middle title starts fully
     * transparent, and bindUserInfo sets its text later. The scroll listener in initView swaps
     * this background and icon once the page is scrolled.
     */
    public final void setupActionBar() {
        actionBar().init(null, R.mipmap.super_action_bar_back_black_bg,
                new SuperActionBar.ActionBarStyle(), R.mipmap.user_detail_icon_more, this::onMoreClick);
        actionBar().getMiddleTitle().setAlpha(0f);
        actionBar().setBackground(ContextCompat.getDrawable(this, R.drawable.user_detail_action_bar_bg));
        StatusBarUtils.setTransparent(this);
    }

    /**
     * Touches on the content and clicks on the action bar both close the more panel, so it never
     * stays open behind other interaction.
     */
    public final void setupClickListeners() {
        binding.scrollView.setOnTouchListener(this::onContentTouch);
        actionBar().setOnClickListener(this::onActionBarClick);

        binding.morePopupBinding.reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideActionPanel();
                // The report screen receives the viewed user's id and the personal-info position
                // value so it knows where the report came from.
                RouterHelper.get()
                        .route("/user/report/activity")
                        .withString("userStringId", userStringId)
                        .withInt("position", ReportPosition.POSITION_PERSONALINFO.getValue())
                        .navigation(UserDetailActivity.this);
            }
        });

        binding.morePopupBinding.blockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideActionPanel();
                // Blocking runs only after the confirm button; cancel does nothing.
                CommonDialogFragment.showDialog(getSupportFragmentManager(), getString(R.string.block_content),
                        new CommonDialogFragment.ActionListener() {
                            @Override
                            public void onConfirm() {
                                // On success a BlockEvent with this id is posted; onBlockEvent
                                // below receives it and finishes this screen because the ids
                                // match.
                                ApiRequests.blockUser(UserDetailActivity.this, new EventRequest(userStringId), new DefaultCallback<ApiResponse<Void>>(UserDetailActivity.this) {
                                    @Override
                                    public void onSuccess(Response<ApiResponse<Void>> response) {
                                        super.onSuccess(response);
                                        ToastUtils.showSuccessRes(R.string.block_success);
                                        EventBusHelper.getDefault().post(new BlockEvent(userStringId));
                                    }

                                    @Override
                                    public void onFailure(int code, String message) {
                                        super.onFailure(code, message);
                                        ToastUtils.showErrorRes(R.string.block_failure);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
    }

    /**
     * Photos scroll horizontally. When UserInfoManager reports the viewer as available, a tap
     * opens the browser over all photos at the tapped index. Otherwise only index 0 opens, as a
     * single image, and any other index routes to the VIP login screen. For example, with four
     * photos an unavailable viewer tapping index 2 lands on the VIP screen.
     */
    public final void setupPhotoList() {
        binding.photoBinding.photoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new UserDetailPhotoAdapter();
        binding.photoBinding.photoList.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                List<AccountInfo> list = photoAdapter.getData();

                if (UserInfoManager.getInstance().isAvailable()) {
                    List<Photo> items = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Each browser item gets its list index and the entry's getNickname()
                        // value as its image source, so the item numbers match the adapter
                        // positions that showItems starts from.
                        items.add(new ImageItem(i, list.get(i).getNickname()));
                    }
                    ImageBrowser.showItems(UserDetailActivity.this, items, position);
                } else {
                    if (position == 0) {
                        ImageBrowser.showUrl(UserDetailActivity.this, list.get(0).getNickname());
                    } else {
                        RouterHelper.get().route("/user/login/vip/activity").navigation(UserDetailActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Same gating as the photo list: an available viewer can play any video, and any other viewer
     * can play only the first. Each player launch passes getTitle() as the video URL extra and
     * getSubtitle() as the cover URL extra.
     */
    public final void setupVideoList() {
        binding.videoBinding.videoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new UserDetailVideoAdapter();
        binding.videoBinding.videoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (UserInfoManager.getInstance().isAvailable()) {
                    RouterHelper.get().route("/common/videoPlayer/activity")
                            .withString("go_to_video_player_video_url", videoAdapter.getItem(position).getTitle())
                            .withString("go_to_video_player_cover_url", videoAdapter.getItem(position).getSubtitle())
                            .navigation(UserDetailActivity.this);
                } else {
                    if (position == 0) {
                        RouterHelper.get()
                                .route("/common/videoPlayer/activity")
                                .withString("go_to_video_player_video_url", videoAdapter.getItem(position).getTitle())
                                .withString("go_to_video_player_cover_url", videoAdapter.getItem(position).getSubtitle())
                                .navigation(UserDetailActivity.this);
                    } else {
                        RouterHelper.get()
                                .route("/user/login/vip/activity")
                                .navigation(UserDetailActivity.this);
                    }
                }
            }
        });
    }

    /**
     * Runs on create, on the empty view's retry and on ChatRefreshEvent. The loading state is
     * cleared only by loadUser's success or replaced by an error. On success the three content
     * requests start together, with no ordering between them.
     */
    public final void loadVipStatus() {
        binding.emptyView.showLoading();
        UserInfoManager.getInstance().fetchUserInfoWithOwner(this, new UserInfoManager.UserInfoCallback() {
            @Override
            public void onSuccess(LoginResult result) {
                loadUser();
                loadPhotos();
                loadVideos();
            }

            @Override
            public void onFailure(int code) {
                // If the viewer's own info cannot be fetched, nothing else is requested and the
                // whole screen shows the error state.
                binding.emptyView.showError();
            }
        });
    }

    /**
     * Makes a single request with the fixed values 1 and 50 plus the user id. No further request
     * follows, so the adapter holds only what this one response returns.
     */
    public final void loadPhotos() {
        ApiRequests.fetchUserPhotos(this, new ListRequest(1, 50, userStringId),
                new DefaultCallback<ApiResponse<List<AccountInfo>>>(this) {
                    @Override
                    public void onSuccess(Response<ApiResponse<List<AccountInfo>>> response) {
                        super.onSuccess(response);

                        photoAdapter.setList(response.body().getData());
                        // The section is hidden when the list is empty or missing, or the request
                        // fails.
                        binding.photoBinding.getRoot().setVisibility(
                                response.body().getData() != null && response.body().getData().size() > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        binding.photoBinding.getRoot().setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Mirrors loadPhotos for the video section. An empty or null list, or a failed request, hides
     * only this section and never the whole screen.
     */
    public final void loadVideos() {
        ApiRequests.fetchUserVideos(this, new ListRequest(1, 50, userStringId),
                new DefaultCallback<ApiResponse<List<PageState>>>(this) {
                    @Override
                    public void onSuccess(Response<ApiResponse<List<PageState>>> response) {
                        super.onSuccess(response);

                        videoAdapter.setList(response.body().getData());
                        binding.videoBinding.getRoot().setVisibility(
                                response.body().getData() != null && response.body().getData().size() > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        binding.videoBinding.getRoot().setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Unlike the photo and video loaders, a failure here puts the whole screen into the error
     * state, because the page cannot be built without the profile.
     */
    public final void loadUser() {
        ApiRequests.fetchUserProfile(this, new AddressRequest(userStringId),
                new DefaultCallback<ApiResponse<UserInfo>>(this) {
                    @Override
                    public void onSuccess(Response<ApiResponse<UserInfo>> response) {
                        super.onSuccess(response);

                        // A successful response whose data is null still reaches bindUserInfo,
                        // which then shows the error state instead of hiding it.
                        user = response.body().getData();
                        bindUserInfo();
                        binding.emptyView.hide();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        binding.emptyView.showError();
                    }
                });
    }

    /**
     * Parses the given string as a URL for an SVGA animation. A malformed string only prints the
     * stack trace and a parse error is ignored, so in both cases the view stays as it was. On
     * success the animation is shown and started; initView limits it to one loop and hides the
     * view when it finishes.
     */
    public final void loadAvatar(String userId) {
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.parse(new URL(userId), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {

                }

                @Override
                public void onComplete(@NotNull SVGAVideoEntity item) {
                    binding.svgImage.setImageDrawable(new SVGADrawable(item));
                    binding.svgImage.setVisibility(View.VISIBLE);
                    binding.svgImage.start();

                }
            }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping the empty view in any status retries the whole load through loadVipStatus.
     */
    public final void initView() {
        binding.emptyView.setOnClickStatusListener(new EmptyView.OnClickStatusListener() {
            @Override
            public void onClick(View view, EmptyView.EmptyStatus status) {
                loadVipStatus();
            }
        });


        // Converted once to pixels; for example, at a density of 3 this is 930 px, the scroll
        // distance at which the bar turns solid.
        float scrollRange = DimenUtil.dpToPx(310);
        int actionBarColor = ContextCompat.getColor(this, R.color.genuine_action_bar_background_color);

        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // scrollY is divided as a float and capped at 1. With a 930 px range, scrollY 465
            // gives 0.5 and keeps the gradient style, while scrollY 1000 gives about 1.07, capped
            // to 1, and switches to the solid colour. Only the value 1 changes the style, so there
            // is no gradual fade between the two.
            float ratio = scrollY / scrollRange > 1f ? 1f : scrollY / scrollRange;
            if (ratio == 1f) {
                actionBar().getRightImgBtn().setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.drawable.user_detail_icon_more_black));
                actionBar().setBackgroundColor(actionBarColor);
            } else {
                actionBar().getRightImgBtn().setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.mipmap.user_detail_icon_more));
                actionBar().setBackground(ContextCompat.getDrawable(UserDetailActivity.this, R.drawable.user_detail_action_bar_bg));
            }
        });

        // One loop, then onFinished hides the view, so each loadAvatar animation plays once and
        // leaves no frame on screen.
        binding.svgImage.setLoops(1);
        binding.svgImage.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onFinished() {
                binding.svgImage.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {

            }
        });
    }

    /**
     * A null user shows the error state and skips all binding, including updateActionVisibility,
     * which would fail on null. Each optional info row below is shown only when its value is a
     * positive number or a non-empty string, and hidden otherwise.
     */
    public final void bindUserInfo() {
        if (user == null) {
            binding.emptyView.showError();
            return;
        }

        // 头像
        ImageLoader.withFragmentActivity(this)
                .load(user.getAvatar())
                .placeholder(ImagePlaceholders.avatar())
                .into(binding.headerBinding.bgImage);

        // Inactive users get no status label. Active users show the busy label when isAdmin() is
        // true and the online label otherwise.
        if (user.isActive()) {
            if (user.isAdmin()) {
                binding.headerBinding.statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.user_detail_busy_oval, 0, 0, 0);
                binding.headerBinding.statusText.setText(R.string.home_item_hot_busy);
            } else {
                binding.headerBinding.statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.user_detail_online_oval, 0, 0, 0);
                binding.headerBinding.statusText.setText(R.string.home_item_hot_online);
            }
            binding.headerBinding.statusText.setVisibility(View.VISIBLE);
        } else {
            binding.headerBinding.statusText.setVisibility(View.GONE);
        }
        binding.headerBinding.nameText.setText(user.getName());
        actionBar().getMiddleTitle().setText(user.getName());
        // The visible id is built from getTimestamp(), for example "Id:" followed by that number.
        binding.headerBinding.idText.setText("Id:" + user.getTimestamp());

        // The country image loads from getBio() with the region icon placeholder.
        ImageLoader.withFragmentActivity(this)
                .load(user.getBio())
                .apply(PlaceholderOptions.getRegionIconPlaceholder())
                .into(binding.headerBinding.countryImage);

        binding.headerBinding.countryText.setText(user.getDescription());

        // The selected state is true only when getAddress() equals "1" exactly; any other value,
        // including null, leaves it unselected.
        binding.headerBinding.genderText.setSelected(TextUtils.equals("1", user.getAddress()));
        // Concatenating with an empty string turns the numeric age into text, so an age of 0 is
        // shown as "0" and not hidden.
        binding.headerBinding.genderText.setText("" + user.getAge());

        binding.headerBinding.vipImage.setVisibility(user.isSubscribed() ? View.VISIBLE : View.GONE);

        // Zero or negative values hide the row. A positive value is formatted with the "yyyy.MM.dd
        // HH:mm:ss" pattern into the last-online string.
        if (user.getExpireTime() > 0) {
            binding.infoBinding.lastOnlineTimeText.setVisibility(View.VISIBLE);
            binding.infoBinding.lastOnlineTimeText.setText(getString(R.string.user_detail_last_online_time_param, TimeUtils.formatTime(user.getExpireTime(), "yyyy.MM.dd HH:mm:ss")));
        } else {
            binding.infoBinding.lastOnlineTimeText.setVisibility(View.GONE);
        }

        // The height row shows getFollowCount() and the weight row below shows getRank(); each is
        // hidden when its value is 0 or less.
        if (user.getFollowCount() > 0) {
            binding.infoBinding.heightText.setVisibility(View.VISIBLE);
            binding.infoBinding.heightText.setText(getString(R.string.user_detail_height_param, user.getFollowCount() + ""));
        } else {
            binding.infoBinding.heightText.setVisibility(View.GONE);
        }

        if (user.getRank() > 0) {
            binding.infoBinding.weightText.setVisibility(View.VISIBLE);
            binding.infoBinding.weightText.setText(getString(R.string.user_detail_weight_param, user.getRank() + ""));
        } else {
            binding.infoBinding.weightText.setVisibility(View.GONE);
        }

        // Uses the date-only "yyyy.MM.dd" pattern, unlike the last-online row above.
        if (user.getUpdateTime() > 0) {
            binding.infoBinding.birthdayText.setVisibility(View.VISIBLE);
            binding.infoBinding.birthdayText.setText(getString(R.string.user_detail_birthday_param, TimeUtils.formatTime(user.getUpdateTime(), "yyyy.MM.dd")));
        } else {
            binding.infoBinding.birthdayText.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either value hides the job,
        // love-concept and love-motive rows.
        if (!TextUtils.isEmpty(user.getToken())) {
            binding.infoBinding.jobText.setVisibility(View.VISIBLE);
            binding.infoBinding.jobText.setText(getString(R.string.user_detail_job_param, user.getToken()));
        } else {
            binding.infoBinding.jobText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(user.getUid())) {
            binding.infoBinding.loveConceptText.setVisibility(View.VISIBLE);
            binding.infoBinding.loveConceptText.setText(getString(R.string.user_detail_concept_of_love_param, user.getUid()));
        } else {
            binding.infoBinding.loveConceptText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(user.getUrl())) {
            binding.infoBinding.loveMotiveText.setVisibility(View.VISIBLE);
            binding.infoBinding.loveMotiveText.setText(getString(R.string.user_detail_motive_of_love_param, user.getUrl()));
        } else {
            binding.infoBinding.loveMotiveText.setVisibility(View.GONE);
        }

        updateActionVisibility();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the emptiness check, because userStringId is only filled
        // here from the launch extras.
        RouterHelper.get().inject(this);
        if (TextUtils.isEmpty(userStringId)) {
            finish();
            return;
        }
        // The setup calls run before loadVipStatus because its callbacks write into the adapters
        // and views created here.
        setupActionBar();
        initView();
        setupClickListeners();
        setupPhotoList();
        setupVideoList();
        loadVipStatus();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The fast-click guard drops rapid repeat taps before any request. Every action needs the
     * loaded profile, so a null user shows the error state instead. The message action passes the
     * whole user to the chat screen as a Gson JSON string; the video action starts a video-type
     * call through the chat service only when that service resolves.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (user == null) {
            binding.emptyView.showError();
            return;
        }
        if (v.getId() == R.id.iv_hi) {
            sayHi(user);
        } else if (v.getId() == R.id.iv_msg) {
            RouterHelper.get().route("/chat/social_contact/activity")
                    .withString("jump_into_chat_act", new Gson().toJson(user))
                    .navigation(this);
        } else if (v.getId() == R.id.iv_video) {
            ChatService chatService = (ChatService) RouterHelper.get().route("/chat/service").navigation(this);
            if (chatService != null) {
                chatService.observeMessages(this, this, user, CallLauncher.TYPE_VIDEO);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent event) {
        if (event.userId.equals(userStringId)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(ChatRefreshEvent event) {
        loadVipStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiEvent(SayHiEvent event) {
        if (userStringId.equals(event.userId)) {
            user.setVip(true);
            updateActionVisibility();
        }
    }

    /**
     * The request is keyed by user.getNickname(). On success it shows a toast, posts a SayHiEvent
     * and, when the response carries data, opens a chat with the returned message id.
     */
    public final void sayHi(UserInfo user) {
        SayHiApi.sayHi(this, new SayHiRequest(user.getNickname()),
                new DefaultCallback<ApiResponse<SayHiResult>>(this) {
                    @Override
                    public void onSuccess(Response<ApiResponse<SayHiResult>> response) {
                        super.onSuccess(response);
                        ToastUtils.showSuccessText(getString(R.string.home_say_hi_success_prompt));
                        EventBusHelper.getDefault().post(new SayHiEvent(user.getNickname()));
                        if (response.body().getData() != null) {
                            sendChatMessage(user, null, response.body().getData().getMessageId());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // Code 14 shows a VIP dialog. Its confirm button only closes the dialog,
                        // while its cancel button opens the VIP login screen and then closes it.
                        if (code == 14) {
                            VipInterceptDialog dialog = VipInterceptDialog.newInstance();
                            dialog.setTitle(getResources().getString(R.string.five_say_hello_to_recharge));
                            dialog.setListener(new VipInterceptDialog.OnVipInterceptListener() {
                                @Override
                                public void onConfirm() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel() {
                                    RouterHelper.get().route("/user/login/vip/activity").navigation(UserDetailActivity.this);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show(getSupportFragmentManager(), "vipInterceptDialog");
                        } else if (code == 27) {
                            EventBusHelper.getDefault().post(new SayHiEvent(user.getNickname()));
                        } else {
                            ToastUtils.showErrorText(getString(R.string.home_dialog_say_hi_failure_prompt));
                        }
                    }
                });
    }

    /**
     * A null or empty greeting is replaced by the default say-hi text; sayHi passes null, so it
     * gets the default. Nothing is sent when the chat service route does not resolve.
     */
    public final void sendChatMessage(UserInfo user, String greeting, String messageId) {
        if (android.text.TextUtils.isEmpty(greeting)) {
            greeting = getString(R.string.home_dialog_say_hi_content_default);
        }

        ChatService chatService = (ChatService) RouterHelper.get().route("/chat/service").navigation(this);
        if (chatService != null) {
            chatService.openChat(this, user.getSignature(), user.getAlias(), greeting, messageId);
        }
    }

    /**
     * The hi and message buttons are always opposite: a vip user shows only the message button,
     * and any other user only the hi button. user must be non-null when this is called.
     */
    public final void updateActionVisibility() {
        binding.hiImage.setVisibility(user.isVip() ? View.GONE : View.VISIBLE);
        binding.msgImage.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
    }

}
