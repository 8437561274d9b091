/*
 * Shows a list of nearby users with loading, error and empty states, pull-to-refresh, and per-row
 * actions. onViewCreated calls initView, which builds the adapter, and then loadData, which
 * fetches users through HomeApi.getNearby and replaces the list in one step. Row taps open a
 * detail screen; the child buttons send a greeting, open a chat or start a video call through
 * ChatService. A successful greeting posts a SayHiEvent that this fragment also receives, and
 * BlockEvent removes rows. Users are matched throughout by getNickname().
 */
package com.welrovik.module_home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welrovik.module_base.fragment.BaseFragment;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.dialog.VipInterceptDialog;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;
import com.welrovik.module_common.view.EmptyView;
import com.welrovik.module_home.adapter.NearbyAdapter;
import com.welrovik.module_home.databinding.HomeFragmentNearbyBinding;
import com.google.gson.Gson;

import app.api.SayHiApi;
import app.rtc.CallLauncher;
import utils.StatusBarUtils;
import beans.SayHiRequest;
import toast.ToastUtils;
import paging.PageRequest;
import j4.R;
import response.ApiResponse;
import api.HomeApi;
import result.SayHiResult;
import retrofit2.Response;
import app.model.UserInfo;
import event.BlockEvent;
import event.SayHiEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
@Route(path = "/home/nearby/fragment", name = "Nearby")
public class NearbyFragment extends BaseFragment<HomeFragmentNearbyBinding> {

    /**
     * Created in initView, so it stays null until then; loadData reads it without a check, while
     * the event handlers check it because events can arrive before the view exists.
     */
    public NearbyAdapter adapter;

    @Override
    public HomeFragmentNearbyBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeFragmentNearbyBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because loadData dereferences adapter.
        initView();
        loadData();
    }

    public final void loadData() {
        // The full-screen loader appears only when there are no rows yet, so a pull-to-refresh
        // over existing rows keeps them visible.
        if (adapter.getData().size() == 0) {
            binding.emptyView.showLoading();
        }

        // Each call is a full reload with a PageRequest built with 50; nothing is appended.
        HomeApi.getNearby(this, new PageRequest(50), new DefaultCallback<ApiResponse<List<UserInfo>>>(getContext()) {

            @Override
            public void onSuccess(Response<ApiResponse<List<UserInfo>>> response) {
                super.onSuccess(response);
                // setList replaces every row with the server data, and updateStatusView then picks
                // the overlay from the new row count.
                adapter.setList(response.body().getData());
                updateStatusView(false);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                updateStatusView(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull-to-refresh animation in the finish callback rather than in the
                // success or failure branch.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * An error overlay appears only when there are no rows, so a failed refresh over 10 existing
     * rows calls hide() and keeps the old data; with 0 rows, a failure shows the error and a
     * success shows the no-data state.
     */
    public final void updateStatusView(boolean isError) {
        if (isError && adapter.getData().size() == 0) {
            binding.emptyView.showError();
        } else if (adapter.getData().size() == 0) {
            binding.emptyView.showNoData();
        } else {
            binding.emptyView.hide();
        }
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because it changes the adapter; every row whose nickname equals
     * event.userId is updated, including duplicates, and each is rebound with the "sayHi" payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiEvent(SayHiEvent event) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                UserInfo userInfo = adapter.getData().get(i);
                if (event.userId.equals(userInfo.getNickname())) {
                    userInfo.setVip(true);
                    adapter.notifyItemChanged(i, "sayHi");
                }
            }
        }
    }

    /**
     * Removes rows through the iterator because removing while iterating the list directly would
     * throw ConcurrentModificationException; positions shift, so the whole list is rebound
     * afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent event) {
        if (adapter != null) {
            Iterator<UserInfo> iterator = adapter.getData().iterator();
            while (iterator.hasNext()) {
                UserInfo userInfo = iterator.next();
                if (event.userId.equals(userInfo.getNickname())) {
                    iterator.remove();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final void initView() {
        StatusBarUtils.setStatusBarPadding(getActivity(), binding.statusBarView);
        // A tap on the empty view retries the load whatever status it is showing.
        binding.emptyView.setOnClickStatusListener(new EmptyView.OnClickStatusListener() {
            @Override
            public void onClick(View view, EmptyView.EmptyStatus status) {
                loadData();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NearbyAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserInfo currentUser = NearbyFragment.this.adapter.getItem(position);
                // The detail screen receives the nickname under the key "userStringId".
                ARouter.getInstance().build("/user/detail/activity").withString("userStringId", currentUser.getNickname()).navigation(getActivity());

            }
        });
        // Only the views registered here trigger the child-click listener below.
        adapter.addChildClickViewIds(R.id.iv_hi, R.id.iv_msg, R.id.iv_video);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                UserInfo currentUser = NearbyFragment.this.adapter.getData().get(position);

                if (view.getId() == R.id.iv_hi) {
                    sendSayHi(currentUser);
                } else if (view.getId() == R.id.iv_msg) {
                    // The whole UserInfo is serialized to JSON and passed as a single string
                    // extra.
                    ARouter.getInstance().build("/chat/social_contact/activity").withString("jump_into_chat_act", new Gson().toJson(currentUser)).navigation(getContext());
                } else if (view.getId() == R.id.iv_video) {
                    // The chat service is looked up through ARouter each time, and the call is
                    // skipped when no service is found.
                    ChatService service = (ChatService) ARouter.getInstance().build("/chat/service").navigation(getActivity());
                    if (service != null) {
                        service.observeMessages(NearbyFragment.this, getActivity(), currentUser, CallLauncher.TYPE_VIDEO);
                    }
                }
            }
        });
    }

    /**
     * Sends the user's nickname; on success it shows a toast, posts SayHiEvent so that
     * subscribers, including this fragment, update the row, and then opens a chat only if the
     * response carries data, passing a null message so startChat falls back to the default
     * greeting.
     */
    public final void sendSayHi(UserInfo currentUser) {
        SayHiRequest sayHiRequest = new SayHiRequest(currentUser.getNickname());
        SayHiApi.sayHi(this, sayHiRequest, new DefaultCallback<ApiResponse<SayHiResult>>(getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<SayHiResult>> response) {
                super.onSuccess(response);
                ToastUtils.makeText(getContext(), getString(R.string.home_say_hi_success_prompt)).show();
                EventBus.getDefault().post(new SayHiEvent(currentUser.getNickname()));

                ApiResponse<SayHiResult> data = response.body();
                if (data.getData() != null) {
                    startChat(currentUser, null, data.getData().getSessionId());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Code 14 opens the VIP dialog, code 27 is handled like a success by posting
                // SayHiEvent with no toast or chat, and any other code shows the generic failure
                // toast.
                if (code == 14) {
                    VipInterceptDialog vipInterceptDialog = VipInterceptDialog.newInstance();
                    vipInterceptDialog.setTitle(getResources().getString(R.string.five_say_hello_to_recharge));
                    // Confirm only closes the dialog; cancel opens the VIP route and then closes
                    // it.
                    vipInterceptDialog.setListener(new VipInterceptDialog.OnVipInterceptListener() {
                        @Override
                        public void onConfirm() {
                            vipInterceptDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            ARouter.getInstance().build("/user/login/vip/activity").navigation(requireContext());
                            vipInterceptDialog.dismiss();
                        }
                    });
                    vipInterceptDialog.show(getChildFragmentManager(), "vipInterceptDialog");
                } else if (code == 27) {
                    EventBus.getDefault().post(new SayHiEvent(currentUser.getNickname()));
                } else {
                    ToastUtils.makeErrorText(getContext(), getString(R.string.home_dialog_say_hi_failure_prompt)).show();
                }
            }
        });
    }


    public final void startChat(UserInfo data, String message, String sessionId) {
        // A null or empty message is replaced by the default greeting string, so callers may pass
        // null.
        String content = TextUtils.isEmpty(message) ? getString(R.string.home_dialog_say_hi_content_default) : message;

        ChatService service = (ChatService) ARouter.getInstance().build("/chat/service").navigation(getContext());
        if (service != null) {
            // Passes the user's getSignature() and getAlias() values with the message and the
            // session id from the greeting response.
            service.openChat(getContext(), data.getSignature(), data.getAlias(), content, sessionId);
        }
    }
}
