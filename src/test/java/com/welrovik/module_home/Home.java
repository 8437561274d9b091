package com.welrovik.module_home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_home.fragment.HotFragment;
import com.welrovik.module_home.fragment.NearbyFragment;
import com.welrovik.module_main.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** What the home tests share: the tabs, what their lists show, the screens and messages that follow. */
final class Home {
    private Home() {
    }

    static HotFragment hot(MainActivity main) {
        return (HotFragment) main.getSupportFragmentManager().findFragmentByTag("/home/hot/fragment");
    }

    static NearbyFragment nearby(MainActivity main) {
        main.binding.bottomNavigation.setSelectedItemId(res.R.id.main_tab_nearby);
        AppTestSupport.settle();
        return (NearbyFragment) main.getSupportFragmentManager().findFragmentByTag("/home/nearby/fragment");
    }

    /** Lets a second pass (the refresh layout's closing animation), then settles. */
    static void waitASecond() {
        AppTestSupport.settle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppTestSupport.settle();
    }

    /** The row at this adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTestSupport.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names the list's rows show from this position on, scrolling through it. */
    static List<String> names(RecyclerView list, int from) {
        return names(list, from, res.R.id.tv_name);
    }

    static List<String> names(RecyclerView list, int from, int textId) {
        List<String> names = new ArrayList<>();
        for (int i = from; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    /** The next screen the app started (not created), or null. */
    static Intent started() {
        AppTestSupport.settle();
        return shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
    }

    /** The class name of the next screen the app started, or null. */
    static String startedScreen() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** The last message the other user's IM account received, or null. */
    static String lastMessageTo(String userId) {
        for (RecentContact c : NIMClient.as("im_" + userId).queryRecentContactsBlock()) {
            return c.getContent();
        }
        return null;
    }
}
