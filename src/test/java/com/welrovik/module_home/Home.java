/*
 * Helpers shared by the home tests. They find the Hot and Nearby fragments by their route tags,
 * read row texts out of a RecyclerView, let animations run out, and read what another user's IM
 * account last received. All of them act on the live UI of a signed-in MainActivity and rely on
 * AppTestSupport to settle the main looper.
 */
package com.welrovik.module_home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_home.fragment.HotFragment;
import com.welrovik.module_home.fragment.NearbyFragment;
import com.welrovik.module_main.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** What the home tests share: the tabs, what their lists show, the messages that follow. */
final class Home {
    private Home() {
    }

    static HotFragment hot(MainActivity main) {
        // Hot is the tab shown after sign-in, so it is found without switching tabs.
        return (HotFragment) main.getSupportFragmentManager().findFragmentByTag("/home/hot/fragment");
    }

    static NearbyFragment nearby(MainActivity main) {
        // Selecting the tab and settling lets the Nearby fragment be attached before it is looked
        // up by tag.
        main.binding.bottomNavigation.setSelectedItemId(res.R.id.main_tab_nearby);
        AppTestSupport.settle();
        return (NearbyFragment) main.getSupportFragmentManager().findFragmentByTag("/home/nearby/fragment");
    }

    /** Lets a second pass (the refresh layout's closing animation), then settles. */
    static void waitASecond() {
        AppTestSupport.settle();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppTestSupport.settle();
    }

    /** The names the list's rows show from this position on, scrolling through it. */
    static List<String> names(RecyclerView list, int from) {
        return names(list, from, res.R.id.tv_name);
    }

    static List<String> names(RecyclerView list, int from, int textId) {
        List<String> names = new ArrayList<>();
        // The loop runs to the adapter's item count, not to the laid-out children. row brings each
        // position into view, so rows past the first screen are read too.
        for (int i = from; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) AppTestSupport.row(list, i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    /** The last message the other user's IM account received, or null. */
    static String lastMessageTo(String userId) {
        // IM accounts are named im_ plus the user id. The loop returns on the first contact, so
        // only that one's content counts, and an empty list gives null.
        for (RecentContact c : NIMClient.as("im_" + userId).queryRecentContactsBlock()) {
            return c.getContent();
        }
        return null;
    }
}
