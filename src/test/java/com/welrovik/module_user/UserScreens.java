package com.welrovik.module_user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_main.activity.MainActivity;
import com.welrovik.module_user.fragment.MineFragment;

import java.time.Duration;

import app.route.UserRoutes;
import res.R;

/** What the profile and social tests share: a user's tap, list rows, the started screen, the Mine tab. */
final class UserScreens {
    private UserScreens() {
    }

    /** A tap a moment after the last one (the app drops taps closer than half a second). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        AppTestSupport.settle();
    }

    /** A tap on the row at that adapter position. */
    static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(list, position).performClick();
        AppTestSupport.settle();
    }

    /** The row at that adapter position, laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The class of the next screen the app started (not created), or null. */
    static String started() {
        AppTestSupport.settle();
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static MineFragment mineTab(MainActivity main) {
        main.findViewById(R.id.main_tab_mine).performClick();
        AppTestSupport.settle();
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag(UserRoutes.USER_MINE_FRAGMENT_PATH);
    }
}
