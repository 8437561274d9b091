package com.welrovik.module_main.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.badge.BadgeDrawable;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;
import com.welrovik.module_main.databinding.MainActivityMainBinding;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import com.welrovik.module_base.receiver.ConnectionNetworkReceiver;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_main.dialog.ExitRetentionDialogFragment;
import com.welrovik.module_main.dialog.RegisterGuideDialogFragment;

import java.util.List;

import app.api3.ApiRequests;
import app.chat.MessageNotifier2;
import app.core.OnlineStatusUpdater;
import app.route.ChatRoutes;
import app.route.HomeRoutes;
import app.route.MainRoutes;
import app.route.UserRoutes;
import bean.RetentionInfo;
import callback.ActivityCallbacks;
import res.R;
import response.ApiResponse;
import retrofit2.Response;
import router.RouterHelper;

/**
 * Main screen: the tab fragments (hot, nearby, messages, mine) in fragment_container, switched by
 * the bottom navigation, whose messages tab shows the unread count. A notified message in the
 * intent opens its chat; after registration (MAIN_REGISTERED_KEY) the register guide shows; back
 * offers a suggested user before leaving.
 */
@Route(path = MainRoutes.MAIN_ACTIVITY_PATH, name = "Main")
public class MainActivity extends BaseActivity<MainActivityMainBinding> {

    public static final String[] TAB_PATHS = {HomeRoutes.HOME_HOT_FRAGMENT_PATH, HomeRoutes.HOME_NEARBY_FRAGMENT_PATH,
            ChatRoutes.CHAT_LIST_FRAGMENT_PATH, UserRoutes.USER_MINE_FRAGMENT_PATH};
    public static final int[] TAB_IDS = {R.id.main_tab_hot, R.id.main_tab_nearby, R.id.main_tab_chat, R.id.main_tab_mine};

    public ChatService chatService;
    public ConnectionNetworkReceiver networkReceiver;
    public int currentTab = -1;
    /** Keeps the messages tab's unread count current as messages arrive and are read. */
    public final Observer<List<RecentContact>> unreadObserver = contacts -> showUnreadCount();

    @Override
    public MainActivityMainBinding createBinding() {
        return MainActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding.bottomNavigation.getMenu().size() == 0) {
            binding.bottomNavigation.inflateMenu(R.menu.main_navigation);
        }
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == item.getItemId()) {
                    showTab(i);
                    return true;
                }
            }
            return false;
        });
        showTab(savedInstanceState != null ? savedInstanceState.getInt("tab", 0) : 0);

        chatService = (ChatService) RouterHelper.getInstance().build(ChatRoutes.CHAT_SERVICE_PATH).navigation(this);
        if (chatService != null) {
            chatService.init2(this);
            chatService.refresh();
        }
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(unreadObserver, true);
        showUnreadCount();
        MessageNotifier2.getInstance().registerMessageObserver();
        OnlineStatusUpdater.getInstance().startUpdateOnline();
        networkReceiver = new ConnectionNetworkReceiver(this, new ActivityCallbacks() {
            @Override
            public void onConnected(Intent intent) {
            }

            @Override
            public void onDisconnected(Intent intent) {
            }

            @Override
            public void onSlowNetwork(Intent intent) {
            }
        });
        networkReceiver.register();
        if (savedInstanceState == null) {
            openNotifiedChat(getIntent());
            if (getIntent().getBooleanExtra(MainRoutes.MAIN_REGISTERED_KEY, false)) {
                RegisterGuideDialogFragment.show3(this, getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onBackPressed() {
        ApiRequests.getService().fetchRetention().enqueue(this, new DefaultCallback<ApiResponse<RetentionInfo>>(this) {
            @Override
            public void onSuccess(Response<ApiResponse<RetentionInfo>> response) {
                super.onSuccess(response);
                RetentionInfo info = response.body().getData();
                if (info == null || info.getUser() == null) {
                    finish();
                    return;
                }
                ExitRetentionDialogFragment dialog = new ExitRetentionDialogFragment();
                dialog.setData(info);
                dialog.setExitListener(MainActivity.this::finish);
                dialog.show(getSupportFragmentManager(), "exit_retention");
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                finish();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openNotifiedChat(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", currentTab);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        networkReceiver.unregister();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(unreadObserver, false);
        MessageNotifier2.getInstance().unregisterMessageObserver();
    }

    public final void openNotifiedChat(Intent intent) {
        Bundle extras = intent.getExtras();
        if (chatService != null && extras != null && extras.get(chatService.getChatId()) instanceof IMMessage) {
            intent.removeExtra(chatService.getChatId());
            chatService.restoreState(extras, this);
        }
    }

    public final void showUnreadCount() {
        int count = chatService == null ? 0 : chatService.getUnreadCount();
        BadgeDrawable badge = binding.bottomNavigation.getOrCreateBadge(R.id.main_tab_chat);
        badge.setNumber(count);
        badge.setVisible(count > 0);
    }

    public final void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_PATHS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAB_PATHS[i]);
            if (i == index) {
                if (fragment == null) {
                    fragment = (Fragment) RouterHelper.getInstance().build(TAB_PATHS[i]).navigation(this);
                    if (fragment != null) {
                        transaction.add(binding.fragmentContainer.getId(), fragment, TAB_PATHS[i]);
                    }
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
        currentTab = index;
        binding.bottomNavigation.getMenu().getItem(index).setChecked(true);
    }
}
