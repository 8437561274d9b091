package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.row;
import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.shown;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.startedScreen;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovik.module_common.activity.VideoPlayerActivity;
import com.welrovik.module_common.utils.image_browser.MyImageViewerDialogFragment;
import com.welrovik.module_home.fragment.HotFragment;
import com.welrovik.module_main.activity.MainActivity;
import com.welrovik.module_user.activity.UserDetailActivity;
import com.welrovik.module_user.activity.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.route.HomeRoutes;

/** J28: another user's profile from the Hot list; G1/G2: without VIP only the first photo and video open. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailTest {

    /** Opens the profile of the Hot list's row at that index (the list's header takes adapter position 0). */
    static UserDetailActivity openFromHot(MainActivity main, int index) {
        HotFragment hot = (HotFragment) main.getSupportFragmentManager().findFragmentByTag(HomeRoutes.HOME_HOT_FRAGMENT_PATH);
        tap(row(hot.binding.rvHot, index + 1));
        return next();
    }

    /** The list's row, scrolled up into the screen as a user would before tapping it. */
    static View shownRow(RecyclerView list, int position) {
        View row = row(list, position);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        settle();
        return row;
    }

    @Test
    public void hotRowOpensTheProfileWhereSayHiTurnsIntoMessage() {
        UserDetailActivity detail = openFromHot(signIn("mia", "secret1", false, 0), 3);
        assertEquals("Lena", detail.binding.headerBinding.nameText.getText().toString());
        assertEquals("22", detail.binding.headerBinding.genderText.getText().toString());
        assertEquals(4, detail.photoAdapter.getData().size());
        assertEquals(2, detail.videoAdapter.getData().size());
        tap(detail.binding.hiImage);
        assertEquals("Said hi", ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.List.of("u1004"), backend.BackendServer.greeted("mia"));
        assertEquals(View.VISIBLE, detail.binding.msgImage.getVisibility());
    }

    @Test
    public void withoutVipOnlyTheFirstPhotoAndVideoOpen() {
        UserDetailActivity detail = openFromHot(signIn("mia", "secret1", false, 0), 3);
        tap(shownRow(detail.binding.photoBinding.photoList, 1));
        assertEquals(VipActivity.class.getName(), startedScreen());
        assertNull(shown(detail.getSupportFragmentManager(), MyImageViewerDialogFragment.class));
        tap(shownRow(detail.binding.videoBinding.videoList, 1));
        assertEquals(VipActivity.class.getName(), startedScreen());
        tap(shownRow(detail.binding.photoBinding.photoList, 0));
        assertNotNull(shown(detail.getSupportFragmentManager(), MyImageViewerDialogFragment.class));
        tap(shownRow(detail.binding.videoBinding.videoList, 0));
        assertEquals(VideoPlayerActivity.class.getName(), startedScreen());
    }

    @Test
    public void withVipEveryPhotoAndVideoOpens() {
        UserDetailActivity detail = openFromHot(signIn("mia", "secret1", true, 0), 3);
        tap(shownRow(detail.binding.photoBinding.photoList, 2));
        assertNull(startedScreen());
        assertNotNull(shown(detail.getSupportFragmentManager(), MyImageViewerDialogFragment.class));
        tap(shownRow(detail.binding.videoBinding.videoList, 1));
        assertEquals(VideoPlayerActivity.class.getName(), startedScreen());
    }
}
